// Stand-in for the support library's fragment: a framework android.app.Fragment whose view is the one
// a(LayoutInflater, ViewGroup, Bundle) returns.
package android.support.v4.b;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p extends Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }
}
