/*
 * Binds HomepageFragment's three views and its search button by id when constructed, and undoes
 * this in unbind. Each lookup throws if the id is missing or the view has the wrong type. Clicks
 * on the search view go through a debouncing listener to target.onClick. unbind may run only once;
 * a second call throws because target is already null.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  public HomepageFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View view7f0801dc;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_homepage_intro, "field 'tvIntro'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_toolbar_search, "method 'onClick'");
    view7f0801dc = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a double tap opens search
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.tvIntro = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
  }
}
