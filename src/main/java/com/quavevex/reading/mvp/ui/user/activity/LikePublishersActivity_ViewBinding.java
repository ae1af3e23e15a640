/*
 * Assigns LikePublishersActivity's list and swipe-refresh fields from views found by id under a
 * root view, by default the activity's decor view. unbind sets them back to null.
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

public class LikePublishersActivity_ViewBinding implements Unbinder {
  public LikePublishersActivity target;

  @UiThread
  public LikePublishersActivity_ViewBinding(LikePublishersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikePublishersActivity_ViewBinding(LikePublishersActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so the shared list
    // layout must provide both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikePublishersActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
