// Stand-in for the ad SDK's media view (com.facebook.ads): shows the ad's cover image.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        NativeAd.downloadAndDisplayImage(ad.d(), this);
    }
}
