/*
 * RecyclerView adapter with one item per NativeAd, each shown in an m view wrapped in an f holder.
 * Binding resets the recycled view, sets margins and padding, passes the view to the ad's a, and,
 * when d returns an image, starts an af download. That download's callback tints the view's
 * background.
 */
package com.facebook.ads.internal.b;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.m.af;
import com.facebook.ads.internal.m.ag;
import com.facebook.ads.internal.view.f;
import com.facebook.ads.internal.view.m;

import java.util.List;

/**
 * <code>n</code> adapts a list of native ads to image views hosted by a horizontal scroll view.
 *
 * @see com.facebook.ads.internal.view.hscroll.b
 */
public class n extends RecyclerView.Adapter {

    /**
     * Integer math: 255 * 20 = 5100, and 5100 / 100 = 51, so black at alpha 51.
     */
    private static final int LOADED_BACKGROUND_COLOR = Color.argb(255 * 20 / 100, 0, 0, 0);

    /**
     * Stored as given, not copied, so getItemCount reads the caller's list each time.
     */
    private final List<NativeAd> ads;
    private final int padding;
    private final int childSpacing;

    public n(com.facebook.ads.internal.view.hscroll.b hScrollView, List<NativeAd> ads) {
        final Resources resources = hScrollView.getContext().getResources();
        final float density = resources.getDisplayMetrics().density;

        this.ads = ads;
        // One dp in pixels, rounded: density 2.75 gives 3 px.
        this.padding = Math.round(density * 1.0f);
        // Read once at construction; later spacing changes on the scroll view are not seen.
        this.childSpacing = hScrollView.getChildSpacing();
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return c(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        // The cast holds because onCreateViewHolder always returns an f built by c.
        a((f) viewHolder, index);
    }

    public void a(final f holder, final int index) {
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Outer items get double spacing. With childSpacing 8 and three ads: index 0 has left 16
        // and right 8, index 1 has 8 and 8, and index 2 has 8 and 16. A single ad gets 16 on both
        // sides.
        params.setMargins(
                index == 0 ? childSpacing * 2 : childSpacing,
                0,
                index >= ads.size() - 1 ? childSpacing * 2 : childSpacing,
                0);

        // A recycled holder still carries the previous ad's image and tint, so both are cleared
        // before rebinding.
        holder.n.setBackgroundColor(Color.TRANSPARENT);
        holder.n.setImageDrawable(null);
        holder.n.setLayoutParams(params);
        holder.n.setPadding(padding, padding, padding, padding);

        final NativeAd ad = ads.get(index);
        ad.a(holder.n);

        final NativeAd.a adImage = ad.d();
        // With no image the view stays empty and transparent.
        if (adImage != null) {
            af imageDownloader = new af(holder.n);
            imageDownloader.a(new ag() {
                @Override
                public void a() {
                    // The tint appears only once af calls back, so empty slots stay transparent.
                    holder.n.setBackgroundColor(n.LOADED_BACKGROUND_COLOR);
                }
            });
            imageDownloader.a(adImage.a());
        }
    }

    public f c(final ViewGroup parent, final int viewType) {
        final m imageView = new m(
                parent.getContext());
        // CENTER_CROP fills the whole view, cropping any overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new f(imageView);
    }
}
