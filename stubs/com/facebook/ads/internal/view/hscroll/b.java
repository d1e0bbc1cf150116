// Stand-in for the ad SDK's horizontal scroll view (com.facebook.ads.internal): a recycler view with
// a child spacing in pixels.
package com.facebook.ads.internal.view.hscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class b extends RecyclerView {
    private final int childSpacing;

    public b(Context context, int childSpacing) {
        super(context);
        this.childSpacing = childSpacing;
    }

    public int getChildSpacing() {
        return childSpacing;
    }
}
