// Stand-in for an analytics library: it logs each pause and resume it is told of.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void a(Context context) {
        Log.i("Analytics", "pause " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
