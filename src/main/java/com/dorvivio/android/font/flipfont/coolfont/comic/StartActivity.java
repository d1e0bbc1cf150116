/*
 * Fullscreen launch screen whose start button opens MainActivity. The button begins unclickable
 * until either a five-second timer or the interstitial listener's a enables and restyles it. Both
 * paths can show the interstitial through c, and their guarded branches check and set
 * interstitialShown, so between them only one shows it. delayElapsed, set at the end of the timer,
 * makes a later a call c directly. A native ad fills native_ad_container, and onDestroy destroys
 * both ads.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.h;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends Activity implements
		com.facebook.ads.InterstitialAdListener {
	private InterstitialAd interstitialAd;
	private Button startButton;
	private h googleInterstitial;

	/**
	 * Creates the interstitial with this activity as listener and calls a on it.
	 */
	private void loadInterstitial() {

		interstitialAd = new InterstitialAd(this, getString(R.string.intersitial_placement_id));
		// Set the interstitial ad listener
		interstitialAd.setAdListener(this);

		// Initiate the request to load the ad.
		interstitialAd.a();
	
	}
	private NativeAd nativeAd;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;

	/**
	 * Same native ad setup as the home screen, but inflated into native_ad_container.
	 */
	private void loadNativeAd() {
		// Instantiate a NativeAd object.
		nativeAd = new NativeAd(this, getString(R.string.native_placement_id));
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void a(Ad ad) {
				nativeAdContainer = findViewById(R.id.native_ad_container);

				// Inflate the Native Ad into the Native Ad Container
				LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
				nativeAdView = (LinearLayout) inflater.inflate(
						R.layout.native_ad_layout, nativeAdContainer, false);
				nativeAdContainer.addView(nativeAdView);

				// Use the Native Ad's getter methods to retrieve and
				// display the ad's assets.
				ImageView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
				
				nativeAdTitle.setText(nativeAd.e());
				nativeAdSocialContext.setText(nativeAd.h());
				nativeAdBody.setText(nativeAd.f());
				nativeAdCallToAction.setText(nativeAd.g());

				// Download and display the ad icon.
				NativeAd.a adIcon = nativeAd.c();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Download and display the cover image.
				nativeAdMedia.setNativeAd(nativeAd);
				 // Looked up in the activity layout, outside the inflated ad view.
				 LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                 AdChoicesView adChoicesView = new AdChoicesView(StartActivity.this, nativeAd, true);
                 adChoicesContainer.addView(adChoicesView); 

				// Create a list of clickable views
				List<View> clickableViews = new ArrayList<View>();
			
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);

				// Register the Title and CTA button to listen for clicks.
				nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

			}

			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void b(Ad ad) {
			}

			@Override
			public void c(Ad ad) {
			}
		});

		// Initiate a request to load an ad.
		nativeAd.a(NativeAd.b.e);
	}


	int adCount=0;
	/**
	 * False until the five-second runnable finishes; read by the listener's a to choose its
	 * branch.
	 */
	boolean delayElapsed=false;



	/**
	 * Before the timer, this enables the button and, if b is true and nothing was shown, marks it
	 * shown and schedules c 2000 ms later. Example: a at 1 s enables the button, c runs at 3 s,
	 * and the timer at 5 s finds interstitialShown true and only sets delayElapsed. After the
	 * timer, c is called at once.
	 */
	@Override
	public void a(Ad ad) {
	
		// Interstitial ad is loaded and ready to be displayed
		
		if (delayElapsed) {

			interstitialAd.c();
		}
		else
			{	startButton.setText("Start");
			startButton.setBackgroundColor(Color.parseColor("#dcc46c"));
		
			startButton.setTextColor(Color.WHITE);
	
			startButton.setClickable(true);
			if (interstitialAd.b() && !interstitialShown) {
				interstitialShown = true;
				Runnable showInterstitial = new Runnable() {
					@Override
					public void run() {
						interstitialAd.c();
					}
				};
				// The Handler is created here, bound to the Looper of the thread running this
				// callback.
				new Handler().postDelayed(showInterstitial, 2000);
			}
			}
	}

	@Override
	public void onError(Ad ad, AdError error) {		
	}

	@Override
	public void b(Ad ad) {
		
	}

	@Override
	public void c(Ad ad) {
		
		
	}

	@Override
	public void d(Ad ad) {

	}

	@Override
	public void e(Ad ad) {

	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.start_activity);
		startButton = findViewById(R.id.start);
		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mainActivityIntent = new Intent(StartActivity.this, MainActivity.class);
				
				StartActivity.this.startActivity(mainActivityIntent);
				if (googleInterstitial != null && googleInterstitial.a())
				{	
				}
			}
		});
		// Set after the click listener, which makes the button clickable again.
		startButton.setClickable(false);
		loadInterstitial();
		loadNativeAd();
		
	
		// Enables and restyles the button, shows the interstitial if b is true and it is not yet
		// shown, then marks the delay as elapsed.
		Runnable startDelayed = new Runnable() {
			@Override
			public void run() {
				startButton.setText("Start");
				startButton.setClickable(true);
				startButton.setBackgroundColor(Color.parseColor("#dcc46c"));
				startButton.setTextColor(Color.WHITE);
				if (interstitialAd.b() && !interstitialShown) {
					interstitialShown = true;
					interstitialAd.c();
				}
				// Set last, after the guarded show, so any later a takes the direct c branch.
				delayElapsed = true;
			

			}
		};
		// handler is a field initialized during construction, so it already exists when onCreate
		// runs.
		handler.postDelayed(startDelayed, 5 * 1000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		nativeAd.destroy();
		interstitialAd.destroy();
	}



	/**
	 * Created while the activity is constructed, which the framework does on the main thread, so
	 * posted runnables run there.
	 */
	Handler handler = new Handler();

	private int retryCount = 0;
	/**
	 * Set before c is called or scheduled; shared by the timer and the listener's a.
	 */
	private boolean interstitialShown = false;
}
