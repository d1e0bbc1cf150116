package com.facebook.ads.internal.b;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.view.f;
import com.facebook.ads.internal.view.hscroll.b;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scroll adapter's example, not a test: does the scroll view's part for three native ads from the
 * ad stand-in, two filled and one not yet loaded, and prints what n made of each.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollAdapterExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        List<NativeAd> ads = List.of(new NativeAd(context, "first"), new NativeAd(context, "second"), new NativeAd(context, "not loaded"));
        ads.get(0).a(NativeAd.b.e);
        ads.get(1).a(NativeAd.b.e);
        shadowOf(Looper.getMainLooper()).idle();
        b scrollView = new b(context, 8);
        n adapter = new n(scrollView, ads);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            f holder = (f) adapter.createViewHolder(scrollView, 0);
            adapter.bindViewHolder(holder, i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.n.getLayoutParams();
            System.out.printf("ad %d: margins %d/%d, padding %d, background #%08x, image %s%n", i, params.leftMargin,
                    params.rightMargin, holder.n.getPaddingLeft(),
                    ((ColorDrawable) holder.n.getBackground()).getColor(), holder.n.getDrawable() != null);
        }
    }
}
