/*
 * Connects MainFragment's search box and cancel button fields to the views in the inflated layout
 * and routes cancel taps to onClick. unbind reverses this and can succeed only once.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.ruffian.library.widget.REditText;

public class MainFragment_ViewBinding implements Unbinder {
    public MainFragment fragment;

    public View viewSearchCancel;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        fragment.edtToolbarSearch = Utils.findRequiredViewAsType(source, R.id.edt_toolbar_search, "field 'edtToolbarSearch'", REditText.class);
        // The cancel view is both a field and a click target, so it is looked up once and then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_search_cancel, "field 'btnToolbarSearchCancel' and method 'onClick'");
        fragment.btnToolbarSearchCancel = Utils.castView(view, R.id.btn_toolbar_search_cancel, "field 'btnToolbarSearchCancel'", TextView.class);
        viewSearchCancel = view;
        // Debouncing ignores quick repeated taps, so a burst of taps triggers a single back press
        // or reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment fragment = this.fragment;
        // A second unbind throws here, because the first call already cleared the fragment
        // reference.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.edtToolbarSearch = null;
        fragment.btnToolbarSearchCancel = null;

        // The listener captures the final fragment parameter, so clearing it drops that reference
        // from the button.
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
    }
}
