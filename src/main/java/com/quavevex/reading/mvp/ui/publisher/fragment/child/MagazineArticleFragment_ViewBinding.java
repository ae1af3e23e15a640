/*
 * Copies the fragment's recycler_view and swipe_refresh_layout from the inflated layout into its
 * public fields, and unbind clears them again. findRequiredViewAsType throws if a view is missing
 * or of another type, so both ids must exist in the layout.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class MagazineArticleFragment_ViewBinding implements Unbinder {

  public MagazineArticleFragment target;

  @UiThread
  public MagazineArticleFragment_ViewBinding(MagazineArticleFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout,
        "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MagazineArticleFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
