/*
 * Shows a scrolling list of the font files in the assets "fonts" folder, with each entry's name
 * and sample text drawn in its own typeface, and loads an interstitial ad and a native ad around
 * it. onCreate sets the layout, starts both ad loads, then builds the adapter, whose constructor
 * reads the asset listing and creates one Typeface per file. The name list and the typeface list
 * are filled in the same pass, so a single list position indexes both. Interstitial load failures
 * trigger reloads through a shared failure counter.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own interstitial listener, so the callback methods below receive the events
 * of whichever ad is in the interstitialAd field.
 */
public class previewActivity extends Activity implements InterstitialAdListener {

    private ListView listView;

    private FontListAdapter fontAdapter;

    private LinearLayout adContainer;

    private LinearLayout adView;

    private NativeAd nativeAd;

    private InterstitialAd interstitialAd;
    /**
     * Never reset, so the retry cap in onError spans the whole life of the activity.
     */
    int failCount = 0;

    /**
     * The adapter's getCount reads this array's length, so it must list the same files as
     * fontArrayList and typefaceList.
     */
    String[] fontList = null;

    /**
     * Filled in the same order as the adapter's name list, so position i gives the typeface for
     * the name at i.
     */
    List<Typeface> typefaceList = new ArrayList<Typeface>();

    /**
     * Called once from onCreate; the listener's a callback fills the native ad views and makes
     * them clickable.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.native_placement_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void a(Ad ad) {
                // Inflate Native Ad into Container
                adContainer = findViewById(R.id.native_ad_container2);
                LayoutInflater inflater = LayoutInflater.from(previewActivity.this);
                // attachToRoot is false so the container supplies layout params while the view is
                // added explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
                adContainer.addView(adView);
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.e());
                nativeAdSocialContext.setText(nativeAd.h());
                nativeAdBody.setText(nativeAd.f());
                nativeAdCallToAction.setText(nativeAd.g());
                NativeAd.downloadAndDisplayImage(nativeAd.c(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(previewActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                List<View> clickableViews = new ArrayList<View>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Register the title and the call-to-action button as clickable views.
                nativeAd.registerViewForInteraction(adContainer, clickableViews);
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
        });

        // start loading...
        nativeAd.a(NativeAd.b.e);
    }

    private void loadInterstitialAd() {
        // Each call creates a new instance, so a retry replaces the previous one and onDestroy
        // destroys only the latest.
        interstitialAd = new InterstitialAd(this, getString(R.string.intersitial_placement_id));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(this);
        interstitialAd.a();
    }

    @Override
    public void a(Ad ad) {
        interstitialAd.c();
    }


    @Override
    public void onError(Ad ad, AdError error) {

        // Trace: the first failure sets the count to 1 and reloads, the second sets it to 2 and
        // reloads, and the third sets it to 3 and loading stops.
        failCount++;
        // retry loading the interstitial, at most three attempts in total
        if (failCount < 3)
            loadInterstitialAd();

    }


    /**
     * These listener callbacks are left empty, so their events cause no action.
     */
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

    /** Called when the activity is first created. */
    @Override protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls here and in the native ad listener,
        // or those lookups return null.
        setContentView(R.layout.preview);
        loadInterstitialAd();
        loadNativeAd();


        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new FontClickListener());
        // A transparent cache color hint lets the list background show while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);

        // The constructor reads the assets and builds every typeface during onCreate, before the
        // list is shown.
        fontAdapter = new FontListAdapter();
        listView.setAdapter(fontAdapter);
    }

    @Override protected void onDestroy () {
        super.onDestroy();
        // Both ads are created in onCreate, so both fields are set by the time the activity is
        // destroyed.
        nativeAd.destroy();
        interstitialAd.destroy();

    }


    /**
     * Reads the name and typeface of the tapped row by position, then re-reads the asset listing
     * into the shared fontList.
     */
    private class FontClickListener implements AdapterView.OnItemClickListener {

        @Override public void onItemClick (AdapterView<?> parent, View view,
                                           int position, long id) {
// détéctez le clic
            String fontName = fontAdapter.getFontName(position);
            Typeface tf = typefaceList.get(position);
            try {
                fontList = getAssets().list("fonts");

            } catch (IOException e) {
                // On failure fontList keeps its previous value.
                e.printStackTrace();

            }

        }
    }

    private class FontListAdapter extends BaseAdapter {

        /**
         * Display names are the file names with ".ttf" removed, so "Comic.ttf" becomes "Comic".
         */
        ArrayList<String> fontArrayList = new ArrayList<String>();


        public FontListAdapter (){

            try {
                fontList = getAssets().list("fonts");
            } catch (IOException e) {

            }
            // Each asset file adds one name and one typeface, which keeps the two lists aligned by
            // index.
            for (int i = 0; i < fontList.length; i++) {
                fontArrayList.add(fontList[i].replace(".ttf", ""));
                Log.d("dkfa",fontList[i]);
                // The path is built relative to the assets root, so it must include the "fonts/"
                // folder that was listed.
                Typeface tf = Typeface.createFromAsset(getAssets(),
                        "fonts/" + fontList[i]);
                typefaceList.add(tf);
            }

        }

        public String getFontName(int position){
            return fontArrayList.get(position);
        }

        @Override public int getCount () {

            // The count comes from the raw asset array rather than fontArrayList; both have the
            // same length after the constructor.
            return fontList.length;
        }

        @Override public Object getItem (int i) {
            return getFontName(i);
        }


        @Override public long getItemId (int i) {
            return i;
        }


        /**
         * A recycled row view is reused and inflated only when none is passed in. The title shows
         * the font's name in that font, and the content view keeps its layout text but takes the
         * same typeface.
         */
        @Override public View getView (int position, View view, ViewGroup parent){
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.baseadapter_provider, null);
            }
            TextView previewTitle = view.findViewById(R.id.previewTitle);
            TextView previewContent = view.findViewById(R.id.previewContent);
            System.err.println(fontArrayList.get(position));
            previewTitle.setText(fontArrayList.get(position));
            previewTitle.setTypeface(typefaceList.get(position));
            previewContent.setTypeface(typefaceList.get(position));
            return view;
        }
    }

}
