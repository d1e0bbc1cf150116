/*
 * Builds the font app's home screen, where three buttons open a store search, the system display
 * settings or the preview screen, and use the bundled font when it loads from assets. onCreate
 * starts two ad requests. The native ad's listener fills a layout inside native_ad_container1 once
 * its callback a runs. The activity itself is the interstitial listener: its a calls c on the
 * interstitial, and its onError reloads until a failure count is reached. Both ad objects are
 * created in onCreate and released in onDestroy, and onPause and onResume pass the saved context
 * to com.a.a.b.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, InterstitialAdListener {

	/**
	 * Replaced by each loadInterstitialAd call, so after a retry it holds only the newest request,
	 * and onDestroy destroys only that one.
	 */
	private InterstitialAd interstitialAd;
	private Button moreButton;
	private Button previewButton;
	private Button settingButton;
	private Typeface fontTypeface;
	private Context activityContext;
	private final String screenName = "MainHome";
	/**
	 * Counts interstitial onError calls; package-private and reset in onCreate.
	 */
	int interstitialFailures = 0;
	private NativeAd nativeAd;
	/**
	 * Both view fields stay null until the native listener's a callback assigns them.
	 */
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;

	/**
	 * Creates the native ad, attaches a listener that builds its views, then starts the request
	 * with NativeAd.b.e; the other listener callbacks do nothing, so an error leaves the container
	 * empty.
	 */
	private void loadNativeAd() {
		// Instantiate a NativeAd object.
		nativeAd = new NativeAd(this, getString(R.string.native_placement_id));
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void a(Ad ad) {
				// Looked up in the activity layout, which only works because onCreate calls
				// setContentView before loadNativeAd.
				nativeAdContainer = findViewById(R.id.native_ad_container1);

				// Inflate the Native Ad into the Native Ad Container
				LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
				// Inflated without attaching so the container's layout params apply; each run of
				// this callback adds one more child to the container.
				nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
				nativeAdContainer.addView(nativeAdView);

				// Use the Native Ad's getter methods to retrieve and
				// display the ad's assets.
				ImageView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

				// The four text fields take the ad's e, h, f and g values in that order.
				nativeAdTitle.setText(nativeAd.e());
				nativeAdSocialContext.setText(nativeAd.h());
				nativeAdBody.setText(nativeAd.f());
				nativeAdCallToAction.setText(nativeAd.g());

				// Download and display the ad icon.
				NativeAd.a adIcon = nativeAd.c();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Download and display the cover image.
				nativeAdMedia.setNativeAd(nativeAd);
				// The AdChoicesView goes into its own container in the activity layout, not inside
				// the inflated ad view.
				LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
				com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(MainActivity.this, nativeAd, true);
				adChoicesContainer.addView(adChoicesView);

				// Create a list of clickable views
				List<View> clickableViews = new ArrayList<View>();
				// Only the title and call-to-action are passed as clickable; icon, media and body
				// are not in the list.
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);

				// Register the Title and CTA button to listen for clicks.
				nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

			}

			@Override
			public void onError(Ad ad, com.facebook.ads.AdError adError) {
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

	/**
	 * Builds a fresh InterstitialAd with this activity as its listener and calls a on it.
	 */
	private void loadInterstitialAd() {
		// Instantiate the interstitial ad.
		interstitialAd = new InterstitialAd(this, getString(R.string.intersitial_placement_id));
		// Set the interstitial ad listener
		interstitialAd.setAdListener(this);

		// Initiate the request to load the ad.
		interstitialAd.a();
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class MainFragment extends Fragment {

		public MainFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			return inflater.inflate(R.layout.fragment_main, container, false);
		}
	}

	/**
	 * Calls c on the interstitial with no check, whenever this listener's a runs.
	 */
	@Override
	public void a(Ad ad) {
		// Interstitial ad is loaded and ready to be displayed
		
			interstitialAd.c();
		
	}

	/**
	 * Trace from onCreate's first request: failure one sets the count to 1 and reloads, failure
	 * two sets 2 and reloads, failure three sets 3 and stops, so at most three requests are made.
	 */
	@Override
	public void onError(Ad ad, com.facebook.ads.AdError adError) {

		// Interstitial failed to load. Will try again.
		interstitialFailures += 1;
		if (interstitialFailures < 3) {
			loadInterstitialAd();
		}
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
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Resets the retry budget before the first interstitial request below.
		interstitialFailures = 0;
		RelativeLayout layout = findViewById(R.id.container);
		RelativeLayout relativeLayout = new RelativeLayout(this);

		layout.addView(relativeLayout);
		// Both ad requests start before the font is loaded and the buttons are wired.
		loadInterstitialAd();
		loadNativeAd();
		// Any exception, such as a missing asset, leaves fontTypeface null, and the null check
		// further down then skips all typeface changes.
		try {
			fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/"
					+ this.getString(R.string.font_name));
		} catch (Exception e) {
			fontTypeface = null;
		}
		activityContext = this;

		// Added only on a fresh start; after recreation the fragment manager restores the existing
		// fragment, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new MainFragment()).commit();
		}

		moreButton = findViewById(R.id.more);
		moreButton.setTextColor(Color.BLACK);
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=pub:ExampleFontStudio"));
				startActivity(i);
			}
		});

		settingButton = findViewById(R.id.setting);
		settingButton.setTextColor(Color.BLACK);
		settingButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_NEW_TASK opens the system display settings in their own task.
				startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});

		previewButton = findViewById(R.id.preview);
		previewButton.setTextColor(Color.BLACK);
		previewButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent previewIntent = new Intent(MainActivity.this, previewActivity.class);

				startActivity(previewIntent);
			}
		});
		if (fontTypeface != null) {
			moreButton.setTypeface(fontTypeface);
			settingButton.setTypeface(fontTypeface);
			previewButton.setTypeface(fontTypeface);
			// The ad_sorry text in the activity layout also gets the font.
			TextView adSorry = findViewById(R.id.ad_sorry);
			adSorry.setTypeface(fontTypeface);

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		nativeAd.destroy();
		interstitialAd.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// action_settings is consumed with no further action; every other item falls through
			// to the superclass.
			return true;
		}
		

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// activityContext is assigned in onCreate, before this lifecycle call can run.
		com.a.a.b.a(activityContext);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.a.a.b.b(activityContext);
	}

}
