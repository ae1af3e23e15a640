/*
 * Binds TopicMediaFragment's recyclerView and swipeRefreshLayout from the root view when
 * constructed, and nulls them in unbind, which may run only once.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class TopicMediaFragment_ViewBinding implements Unbinder {
  public TopicMediaFragment target;

  @UiThread
  public TopicMediaFragment_ViewBinding(TopicMediaFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view is not of
    // the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the exception above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
