/*
 * Shows the splash layout fading from 30% to full opacity over five seconds, then opens
 * NativeAdActivity. Before the animation starts, it hands AdSdkManager the application context and
 * asks it to load a native ad with the splash placement id.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_splash, null);
		setContentView(view);
		// The context must be set before loadNativeAd is called on the same manager.
		AdSdkManager.getInstance().setContext(getApplicationContext());
		AdSdkManager.getInstance().loadNativeAd(getString(R.string.splash_placement_id));
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);

		fadeIn.setDuration(5000);
		view.startAnimation(fadeIn);
		// Only onAnimationEnd acts, launching the next screen once the five-second fade completes.
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				Intent intent = new Intent(SplashActivity.this, NativeAdActivity.class);
				SplashActivity.this.startActivity(intent);			}
		});

	

	}

}
