// Stand-in for the ad SDK's image downloader (com.facebook.ads.internal): opens the URL, decodes the
// image, sets it on the view, then tells its listener.
package com.facebook.ads.internal.m;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class af {
    private final ImageView view;
    private ag listener;

    public af(ImageView view) {
        this.view = view;
    }

    public void a(ag listener) {
        this.listener = listener;
    }

    public void a(String url) {
        try (InputStream in = new URL(url).openStream()) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("AdStub", "image " + url, e);
            return;
        }
        if (listener != null) {
            listener.a();
        }
    }
}
