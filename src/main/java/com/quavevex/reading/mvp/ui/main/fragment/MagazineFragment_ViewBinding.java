/*
 * Binds MagazineFragment's two header layouts, its grid and its refresh layout by id, throwing if
 * any is missing or has the wrong type, and sets them back to null in unbind. No click listeners
 * are set here, which matches the empty @OnClick on the fragment. A second unbind throws because
 * the first one clears target.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.main.view.MagazineUpdatedLayout;
import com.quavevex.reading.mvp.ui.main.view.MagazineUserLayout;

public class MagazineFragment_ViewBinding implements Unbinder {
  public MagazineFragment target;

  @UiThread
  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    this.target = target;

    target.layoutMagazineUpdated = Utils.findRequiredViewAsType(source, R.id.layout_magazine_updated, "field 'layoutMagazineUpdated'", MagazineUpdatedLayout.class);
    target.layoutMagazineUser = Utils.findRequiredViewAsType(source, R.id.layout_magazine_user, "field 'layoutMagazineUser'", MagazineUserLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up as MySwipeRefreshLayout, so the layout file must use that
    // class for this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.layoutMagazineUpdated = null;
    target.layoutMagazineUser = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
