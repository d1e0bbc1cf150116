// Stand-in for the ad SDK's native ad (com.facebook.ads): once filled, its texts name the stand-in and
// the placement, and its icon and cover image are the placeholder in stubs/.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.m.af;

import java.util.List;

public class NativeAd extends Ad {
    /** An image of the ad; a() is its URL. */
    public static class a {
        private final String url;

        a(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }
    }

    /** What a load caches. */
    public enum b { e }

    public NativeAd(Context context, String placement) {
        super(context, placement);
    }

    /** Loads. */
    public void a(b cache) {
        load();
    }

    private String text(String what) {
        return filled ? "Stand-in ad " + what + " for " + placement : null;
    }

    /** Title. */
    public String e() {
        return text("title");
    }

    /** Body. */
    public String f() {
        return text("body");
    }

    /** Call to action. */
    public String g() {
        return text("action");
    }

    /** Social context. */
    public String h() {
        return text("social context");
    }

    /** Icon. */
    public a c() {
        return filled ? new a(IMAGE) : null;
    }

    /** Cover image. */
    public a d() {
        return filled ? new a(IMAGE) : null;
    }

    /** Registers one view for clicks. */
    public void a(View view) {
        register(view);
    }

    public void registerViewForInteraction(View container, List<View> clickableViews) {
        for (View view : clickableViews) {
            register(view);
        }
    }

    public static void downloadAndDisplayImage(a image, ImageView view) {
        if (image != null) {
            new af(view).a(image.a());
        }
    }
}
