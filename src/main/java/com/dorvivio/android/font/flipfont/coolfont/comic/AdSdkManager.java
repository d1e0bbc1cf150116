package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Loads the splash placement's native ad, which NativeAdActivity shows.
 */
public class AdSdkManager implements AdListener {
	private static final AdSdkManager instance = new AdSdkManager();

	private Context context;
	private NativeAd nativeAd;
	private boolean filled;

	public static AdSdkManager getInstance() {
		return instance;
	}

	/** Keeps the application context. */
	public void setContext(Context applicationContext) {
		context = applicationContext;
	}

	/** Loads a native ad for the placement. */
	public void loadNativeAd(String placementId) {
		filled = false;
		nativeAd = new NativeAd(context, placementId);
		nativeAd.setAdListener(this);
		nativeAd.a(NativeAd.b.e);
	}

	/** The loaded native ad, or null while none has filled. */
	public NativeAd getNativeAd() {
		return filled ? nativeAd : null;
	}

	@Override
	public void a(Ad ad) {
		filled = true;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		filled = false;
	}

	@Override
	public void b(Ad ad) {
	}

	@Override
	public void c(Ad ad) {
	}
}
