/*
 * Fills MoreArticleFragment's list and refresh-layout fields from the inflated layout, and clears
 * them on unbind. There are no click bindings, so unbind only resets fields.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class MoreArticleFragment_ViewBinding implements Unbinder {
    public MoreArticleFragment fragment;

    @UiThread
    public MoreArticleFragment_ViewBinding(MoreArticleFragment fragment, View source) {
        this.fragment = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreArticleFragment fragment = this.fragment;
        // unbind can succeed only once; a second call finds the fragment reference cleared and
        // throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.recyclerView = null;
        fragment.swipeRefreshLayout = null;
    }
}
