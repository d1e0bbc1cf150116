// Stand-in for the ad SDK (com.facebook.ads), not the real SDK: no ad network is reached. A load answers
// on the main looper after the call returns and fills, unless a test's own call has set noFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.File;

public abstract class Ad {
    static final String TAG = "AdStub";
    /** The one placeholder image that every icon and cover image points at. */
    static final String IMAGE = new File("stubs/ad.png").toURI().toString();

    /** Set only by a test's own call: every load then answers no fill. */
    public static boolean noFill;
    /** Set only by a test's own call: how many ms a load takes to answer. */
    public static long answerDelay;

    final String placement;
    AdListener listener;
    boolean filled;
    boolean destroyed;

    Ad(Context context, String placement) {
        this.placement = placement;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    void load() {
        Log.i(TAG, "load " + placement);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (destroyed) {
                return;
            }
            filled = !noFill;
            Log.i(TAG, (filled ? "fill " : "no fill ") + placement);
            if (listener == null) {
                return;
            } else if (filled) {
                listener.a(this);
            } else {
                listener.onError(this, new AdError());
            }
        }, answerDelay);
    }

    /** Releases the ad: its listener is dropped and an answer still on its way is ignored. */
    public void destroy() {
        destroyed = true;
        listener = null;
        filled = false;
    }

    void register(View view) {
        view.setOnClickListener(v -> {
            Log.i(TAG, "click " + placement);
            listener.b(this);
        });
    }
}
