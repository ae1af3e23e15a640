/*
 * Connects UpdateListActivity's two view fields to the views with matching ids in its layout, and
 * later disconnects them. The one-argument constructor searches the activity's whole window decor
 * view. unbind clears both fields and the stored target.
 */
package com.quavevex.reading.mvp.ui.magazine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class UpdateListActivity_ViewBinding implements Unbinder {
  public UpdateListActivity target;

  @UiThread
  public UpdateListActivity_ViewBinding(UpdateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateListActivity_ViewBinding(UpdateListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
