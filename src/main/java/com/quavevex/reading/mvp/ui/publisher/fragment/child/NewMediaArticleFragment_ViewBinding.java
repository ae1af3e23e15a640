/*
 * Binds the fragment's recycler view and its swipe-refresh layout from a root view into the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment.child;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class NewMediaArticleFragment_ViewBinding implements Unbinder {
  public NewMediaArticleFragment target;

  @UiThread
  public NewMediaArticleFragment_ViewBinding(NewMediaArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is of another
    // class, and the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaArticleFragment target = this.target;
    // The first unbind nulls target, so a second call throws here; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
