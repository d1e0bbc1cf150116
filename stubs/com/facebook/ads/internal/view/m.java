// Stand-in for the ad SDK's image view (com.facebook.ads.internal).
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.ImageView;

public class m extends ImageView {
    public m(Context context) {
        super(context);
    }
}
