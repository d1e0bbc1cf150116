// Stand-in for the support library's recycler view: a view group with its adapter (a) and item holder (w).
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class au extends ViewGroup {
    public au(Context context) {
        super(context);
    }

    // Lays out nothing: no caller here adds children to it.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public abstract static class a {
        /** The count of items. */
        public abstract int a();

        /** A new holder. */
        public abstract w a(ViewGroup parent, int viewType);

        /** Binds the item at index to the holder. */
        public abstract void a(w holder, int index);
    }

    /** The holder of one item view. */
    public abstract static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }
}
