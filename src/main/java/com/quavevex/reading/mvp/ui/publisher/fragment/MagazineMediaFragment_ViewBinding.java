/*
 * Connects MagazineMediaFragment to its inflated layout: the constructor finds tab_layout and
 * view_pager in the root view and stores them in the fragment's fields, and unbind nulls those
 * fields again.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavevex.reading.R;

public class MagazineMediaFragment_ViewBinding implements Unbinder {
  public MagazineMediaFragment target;

  @UiThread
  public MagazineMediaFragment_ViewBinding(MagazineMediaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing, so the layout
    // must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineMediaFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
