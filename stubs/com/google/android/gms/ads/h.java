// Stand-in for Google's interstitial ad: nothing here creates or loads one.
package com.google.android.gms.ads;

public class h {
    /** Whether an ad has loaded: never, here. */
    public boolean a() {
        return false;
    }
}
