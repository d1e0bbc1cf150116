/*
 * Drives the app's screens under Robolectric against the ad classes under stubs/. It moves the
 * main looper forward by set times and reads the AdStub and Analytics log tags to check when ads
 * load and show. The static Ad.noFill and Ad.answerDelay turn loads into no fill or a late answer,
 * and the hooks clear the log and put both back, so each test starts with fills that answer at
 * once. Started activities are read from Robolectric's queue of started intents, and reading one
 * removes it.
 */
package com.dorvivio.android.font.flipfont.coolfont.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * logged counts every matching line in the shared log, so each test must start from an empty
     * one.
     */
    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @After
    public void resetStandIn() {
        // Both fields are static, so a value left here would carry into the next test.
        Ad.noFill = false;
        Ad.answerDelay = 0;
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward and runs what falls due. Ad.load posts its answer
        // answerDelay ms ahead, so idleFor(0) delivers an answer that is due at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** How often the ad stand-in logged a message that starts so. */
    private static long logged(String start) {
        // Prefix match: "show" counts each InterstitialAd.c call that found its ad filled, and
        // "load interstitial" counts each load of a placement that starts with interstitial.
        return ShadowLog.getLogsForTag("AdStub").stream().filter(l -> l.msg.startsWith(start)).count();
    }

    private static Class<?> started(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // one. When nothing was started it returns null and this throws.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The native ad is bound into the screen's container, its AdChoices view beside it. */
    private static void assertNativeAdBound(Activity activity, int containerId) {
        View container = activity.findViewById(containerId);
        TextView title = container.findViewById(R.id.native_ad_title);
        // NativeAd titles end with their placement, so this text shows the filled ad that was
        // loaded for native_placement.
        assertEquals("Stand-in ad title for native_placement", title.getText().toString());
        // Set only once the icon file was opened and decoded.
        assertNotNull(((ImageView) container.findViewById(R.id.native_ad_icon)).getDrawable());
        ViewGroup choices = activity.findViewById(R.id.ad_choices_container);
        assertEquals("AdChoices", ((TextView) choices.getChildAt(0)).getText().toString());
    }

    @Test
    public void splashFadesInThenOpensTheNativeAdScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Expects that within 5 s the native ad screen has started, the splash is not finishing,
        // and an ad has filled for the splash placement string.
        idleFor(5000);
        assertSame(NativeAdActivity.class, started(splash));
        assertFalse(splash.isFinishing());
        assertTrue(AdSdkManager.getInstance().getNativeAd().e().endsWith(splash.getString(R.string.splash_placement_id)));
    }

    private static Activity nativeAdScreen() {
        // The context must be set before loadNativeAd, which builds the NativeAd from it;
        // idleFor(0) then delivers the answer before the screen's onCreate reads it.
        AdSdkManager.getInstance().setContext(Robolectric.setupActivity(Activity.class).getApplicationContext());
        AdSdkManager.getInstance().loadNativeAd("splash_placement");
        idleFor(0);
        return Robolectric.buildActivity(NativeAdActivity.class).setup().get();
    }

    @Test
    public void nativeAdScreenShowsTheLoadedAdAndLeadsOn() throws Exception {
        Activity screen = nativeAdScreen();
        TextView title = screen.findViewById(R.id.native_ad_title);
        assertEquals("Stand-in ad title for splash_placement", title.getText().toString());
        // Nothing starts until next is tapped.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.next).performClick();
        assertSame(StartActivity.class, started(screen));
    }

    @Test
    public void nativeAdScreenWithoutAdLeadsOnAtOnce() throws Exception {
        // With no fill, getNativeAd stays null, so onCreate starts StartActivity during setup.
        Ad.noFill = true;
        assertSame(StartActivity.class, started(nativeAdScreen()));
    }

    @Test
    public void startIsReadyOnFillAndShowsTheInterstitialOnce2sLater() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Button button = start.findViewById(R.id.start);
        idleFor(0);
        assertTrue(button.isClickable());
        assertEquals("Start", button.getText().toString());
        assertNativeAdBound(start, R.id.native_ad_container);
        // Trace: at 1900 ms no interstitial has shown, at 2000 ms one has, and at 7000 ms there is
        // still only one.
        idleFor(1900);
        assertEquals(0, logged("show"));
        idleFor(100);
        assertEquals(1, logged("show"));
        idleFor(5000);
        assertEquals(1, logged("show"));
        button.performClick();
        assertSame(MainActivity.class, started(start));
    }

    @Test
    public void startWithoutFillIsReadyAfter5sAndShowsNothing() {
        Ad.noFill = true;
        Button button = Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.start);
        // Without a fill, the button becomes clickable at 5000 ms but not at 4900, and no
        // interstitial shows.
        idleFor(4900);
        assertFalse(button.isClickable());
        idleFor(100);
        assertTrue(button.isClickable());
        assertEquals("Start", button.getText().toString());
        assertEquals(0, logged("show"));
    }

    @Test
    public void startShowsAnInterstitialThatFillsAfter5sAtOnce() {
        // The fill arrives at 6000 ms, after the 5 s mark, and the show must follow it at once.
        Ad.answerDelay = 6000;
        Robolectric.buildActivity(StartActivity.class).setup();
        idleFor(5900);
        assertEquals(0, logged("show"));
        idleFor(100);
        assertEquals(1, logged("show"));
    }

    @Test
    public void mainScreenAddsItsFragmentOnceAndSendsItsButtonsIntents() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(0);
        MainActivity main = controller.get();
        assertNativeAdBound(main, R.id.native_ad_container1);
        // One interstitial show is expected as soon as the immediate fill is delivered.
        assertEquals(1, logged("show interstitial"));
        main.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("market://search?q=pub:ExampleFontStudio"), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, settings.getAction());
        // Exactly FLAG_ACTIVITY_NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
        main.findViewById(R.id.preview).performClick();
        assertSame(previewActivity.class, started(main));
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));

        Typeface font = ((Button) main.findViewById(R.id.more)).getTypeface();
        // The more button's font must be a loaded one rather than the default, and the other three
        // views must hold that very same Typeface object.
        assertTrue(font != null && font != Typeface.DEFAULT);
        for (int id : new int[] {R.id.setting, R.id.preview, R.id.ad_sorry}) {
            assertSame(font, ((TextView) main.findViewById(id)).getTypeface());
        }

        controller.pause();
        // One resume and one pause, logged by the analytics class for this activity.
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(l -> l.msg.equals("resume MainActivity") || l.msg.equals("pause MainActivity")).count());

        // Recreating runs onCreate again with saved state; counting the container's TextView
        // children checks that the fragment was not added a second time.
        ViewGroup container = controller.resume().recreate().get().findViewById(R.id.container);
        idleFor(0);
        int fragments = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TextView) fragments++;
        }
        assertEquals(1, fragments);
    }

    @Test
    public void mainAndPreviewTryTheInterstitialThreeTimesInAll() {
        Ad.noFill = true;
        // Each screen gets a fresh log, so the count covers only that screen's three loads within
        // 1000 ms while nothing fills.
        for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, previewActivity.class)) {
            ShadowLog.clear();
            Robolectric.buildActivity(screen).setup();
            idleFor(1000);
            assertEquals(screen.getSimpleName(), 3, logged("load interstitial"));
        }
    }

    @Test
    public void previewListsEachFontInItsOwnTypeface() {
        previewActivity preview = Robolectric.buildActivity(previewActivity.class).setup().get();
        idleFor(0);
        assertNativeAdBound(preview, R.id.native_ad_container2);
        assertEquals(1, logged("show interstitial"));
        ListView list = preview.findViewById(R.id.listview);
        // One font in the list, whose row shows its name with the same typeface on title and
        // content.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView title = row.findViewById(R.id.previewTitle);
        TextView content = row.findViewById(R.id.previewContent);
        assertEquals("Comic", title.getText().toString());
        assertTrue(title.getTypeface() != null && title.getTypeface() != Typeface.DEFAULT);
        assertSame(title.getTypeface(), content.getTypeface());
    }
}
