// Stand-in for the ad SDK's AdChoices view (com.facebook.ads): the word AdChoices.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
