// Stand-in for the ad SDK's error (com.facebook.ads): the stand-in's one error is no fill.
package com.facebook.ads;

public class AdError {
}
