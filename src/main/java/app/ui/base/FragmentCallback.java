package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Receives the fragment manager along with each created fragment or created fragment view.
 */
public interface FragmentCallback {
    void onFragmentCreated(a.m.a.g_2 fragmentManager, Fragment fragment);

    void onFragmentViewCreated(a.m.a.g_2 fragmentManager, Fragment fragment, View v,
                               Bundle savedInstanceState);
}
