/*
 * Connects MorePublisherFragment's list and refresh-layout fields to views in the inflated layout,
 * and clears them again in unbind. The constructor looks up each required id, and unbind nulls
 * both fields and rejects a second call.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class MorePublisherFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    public MorePublisherFragment target;

    @UiThread
    public MorePublisherFragment_ViewBinding(MorePublisherFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type; the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorePublisherFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
