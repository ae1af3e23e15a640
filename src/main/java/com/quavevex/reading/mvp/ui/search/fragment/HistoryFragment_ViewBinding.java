/*
 * Connects HistoryFragment's annotated fields and its delete button to the views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and keeps
 * the button, so its click listener can be removed later. unbind clears the fragment's fields and
 * the listener, and can succeed only once.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    public HistoryFragment fragment;

    public View viewDeleteHistory;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        // Each lookup throws if the id is missing or has another view type. The quoted text names
        // the field in that error message.
        fragment.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_delete_history, "method 'onClick'");
        viewDeleteHistory = view;
        // Debouncing drops rapid repeated taps, so a burst of taps asks the presenter to clear
        // history once.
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
        HistoryFragment fragment = this.fragment;
        // A second unbind finds the fragment reference already null and throws, so callers must
        // unbind exactly once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.layoutHistory = null;
        fragment.recyclerView = null;
        fragment.swipeRefreshLayout = null;

        // The listener captures the fragment, so removing it stops the button from reaching the
        // fragment after unbind.
        viewDeleteHistory.setOnClickListener(null);
        viewDeleteHistory = null;
    }
}
