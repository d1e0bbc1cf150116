/*
 * Shows the ad that AdSdkManager last filled: it binds the ad's texts, icon, cover image and
 * AdChoices view into the layout, registers two views for clicks, and starts StartActivity when
 * next is tapped. When no load has filled, it starts StartActivity and finishes before any layout
 * is set.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the native ad that AdSdkManager loaded, then leads on to StartActivity; with no ad it leads
 * on at once.
 */
public class NativeAdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null unless the last loadNativeAd call filled, so every text and image read below comes
		// from a filled ad.
		NativeAd nativeAd = AdSdkManager.getInstance().getNativeAd();
		if (nativeAd == null) {
			startStart();
			finish();
			return;
		}
		setContentView(R.layout.activity_native_ad);
		LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
		// Inflated against the container to get its layout params but not attached, so the addView
		// below is the only attach.
		View nativeAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
		nativeAdContainer.addView(nativeAdView);

		TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
		Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
		nativeAdTitle.setText(nativeAd.e());
		((TextView) nativeAdView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.h());
		((TextView) nativeAdView.findViewById(R.id.native_ad_body)).setText(nativeAd.f());
		nativeAdCallToAction.setText(nativeAd.g());
		NativeAd.downloadAndDisplayImage(nativeAd.c(), nativeAdView.findViewById(R.id.native_ad_icon));
		((MediaView) nativeAdView.findViewById(R.id.native_ad_media)).setNativeAd(nativeAd);
		((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this, nativeAd, true));

		// Only the title and the button are registered, and a click on either reaches
		// AdSdkManager's b, the listener that loadNativeAd set.
		List<View> clickableViews = new ArrayList<View>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only starts StartActivity; unlike the no-ad path, this screen is not finished
				// here.
				startStart();
			}
		});
	}

	private void startStart() {
		startActivity(new Intent(this, StartActivity.class));
	}
}
