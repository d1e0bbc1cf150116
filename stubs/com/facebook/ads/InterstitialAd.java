// Stand-in for the ad SDK's interstitial ad (com.facebook.ads): showing one is logged, nothing opens.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placement) {
        super(context, placement);
    }

    /** Loads. */
    public void a() {
        load();
    }

    /** Whether it has loaded. */
    public boolean b() {
        return filled;
    }

    /** Shows a loaded ad. */
    public void c() {
        if (filled) {
            Log.i(TAG, "show " + placement);
            ((InterstitialAdListener) listener).d(this);
        }
    }
}
