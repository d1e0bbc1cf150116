// Stand-in for the ad SDK's interstitial listener (com.facebook.ads).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    /** The interstitial is shown. */
    void d(Ad ad);

    /** The interstitial is dismissed; the stand-in never dismisses one. */
    void e(Ad ad);
}
