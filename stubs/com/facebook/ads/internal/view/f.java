// Stand-in for the ad SDK's image holder (com.facebook.ads.internal): n is its image view.
package com.facebook.ads.internal.view;

import android.support.v7.widget.RecyclerView;

public class f extends RecyclerView.ViewHolder {
    public final m n;

    public f(m view) {
        super(view);
        n = view;
    }
}
