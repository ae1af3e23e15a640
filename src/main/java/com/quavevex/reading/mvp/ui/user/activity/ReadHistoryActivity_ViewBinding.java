/*
 * Looks up ReadHistoryActivity's list and refresh layout by id under a root view, checks their
 * types and assigns them to its fields. Unbind nulls both fields and may run only once. The
 * one-argument constructor uses the window decor view as its root, so the content view must be set
 * first.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class ReadHistoryActivity_ViewBinding implements Unbinder {
  public ReadHistoryActivity target;

  @UiThread
  public ReadHistoryActivity_ViewBinding(ReadHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadHistoryActivity_ViewBinding(ReadHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadHistoryActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
