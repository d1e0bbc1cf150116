/*
 * Checks what n makes of native ads in a b scroll view with 8 px child spacing. The tests expect a
 * center-crop cover image, a darkened background once the image is set, a click listener, margins
 * that double at the outer ends, and one-dp padding. The helper runs each ad's load to completion
 * on the main looper before returning it.
 */
package com.facebook.ads.internal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.view.f;
import com.facebook.ads.internal.view.hscroll.b;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class nTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Child spacing of 8 px; the margin expectations below are multiples of it.
     */
    private final b scrollView = new b(context, 8);

    /** That many ads from the ad stand-in, each loaded when asked. */
    private List<NativeAd> ads(int count, boolean loaded) {
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeAd ad = new NativeAd(context, "placement" + i);
            // The load's answer is only posted, and the idle below delivers it. Each loaded ad is
            // then filled, with an icon and a cover image, before use; unloaded ads return null
            // from c() and d().
            if (loaded) ad.a(NativeAd.b.e);
            ads.add(ad);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ads;
    }

    private f bound(n adapter, int index) {
        // Uses n's own c and a, where the first test uses RecyclerView's createViewHolder and
        // bindViewHolder.
        f holder = adapter.c(scrollView, 0);
        adapter.a(holder, index);
        return holder;
    }

    private static int background(ImageView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void bindsEachAdToACenterCropImageThatDarkensOnceItsImageArrives() {
        n adapter = new n(scrollView, ads(3, true));
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(scrollView, 0);
        adapter.bindViewHolder(holder, 1);
        ImageView view = ((f) holder).n;
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        assertNotNull(view.getDrawable());
        // Black at alpha 51 of 255, expected after the cover image has been set.
        assertEquals(Color.argb(51, 0, 0, 0), background(view));
        assertTrue(view.hasOnClickListeners());
    }

    @Test
    public void anAdWithoutCoverImageMakesNoRequestAndStaysTransparent() {
        ImageView view = bound(new n(scrollView, ads(1, false)), 0).n;
        // An unfilled ad has no cover image, because d() is null, so the view gets no drawable and
        // a transparent background.
        assertNull(view.getDrawable());
        assertEquals(Color.TRANSPARENT, background(view));
    }

    @Test
    public void outerEndsGetTwiceTheChildSpacing() {
        n adapter = new n(scrollView, ads(3, false));
        // With spacing 8, the first item has 16 on the left and 8 on the right, the middle one 8
        // on both sides, and the last one 8 on the left and 16 on the right. A lone item is both
        // first and last, so it gets 16 on each side.
        int[][] margins = {{16, 8}, {8, 8}, {8, 16}};
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bound(adapter, i).n.getLayoutParams();
            assertEquals(margins[i][0], params.leftMargin);
            assertEquals(margins[i][1], params.rightMargin);
        }
        ViewGroup.MarginLayoutParams single = (ViewGroup.MarginLayoutParams) bound(new n(scrollView, ads(1, false)), 0).n.getLayoutParams();
        assertEquals(16, single.leftMargin);
        assertEquals(16, single.rightMargin);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void paddingIsOneDpRounded() {
        ImageView view = bound(new n(scrollView, ads(1, false)), 0).n;
        // hdpi scales 1 dp by 1.5, and 1.5 px rounds to 2.
        assertEquals(2, view.getPaddingLeft());
        assertEquals(2, view.getPaddingBottom());
    }
}
