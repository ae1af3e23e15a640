/*
 * Callback for two fragment events: the fragment's creation, and its view's creation with the new
 * view and saved state.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentCreated(androidx.fragment.app.FragmentManager fragmentManager, Fragment fragment);

    void onFragmentViewCreated(androidx.fragment.app.FragmentManager fragmentManager, Fragment fragment, View v,
                               Bundle savedInstanceState);
}
