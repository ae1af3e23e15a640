/*
 * Finds SubscribedMagazineActivity's list and refresh layout by id under a root view, checks their
 * types and stores them in its fields. Unbind nulls both fields and works only once. The
 * one-argument constructor searches the window decor view, so the content view must already be
 * set.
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

public class SubscribedMagazineActivity_ViewBinding implements Unbinder {
  public SubscribedMagazineActivity target;

  @UiThread
  public SubscribedMagazineActivity_ViewBinding(SubscribedMagazineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribedMagazineActivity_ViewBinding(SubscribedMagazineActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribedMagazineActivity target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
