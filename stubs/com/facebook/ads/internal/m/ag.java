// Stand-in for the ad SDK's image download listener (com.facebook.ads.internal).
package com.facebook.ads.internal.m;

public interface ag {
    /** The image has been set. */
    void a();
}
