// Stand-in for the ad SDK's ad listener (com.facebook.ads).
package com.facebook.ads;

public interface AdListener {
    /** The ad has loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    /** A registered view was clicked. */
    void b(Ad ad);

    /** An impression was logged; the stand-in logs none. */
    void c(Ad ad);
}
