/*
 * Assigns NewMediaFragment's tabLayout and viewPager from the root view when constructed, and
 * clears them in unbind. Each lookup throws IllegalStateException when its id is missing from the
 * layout.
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

public class NewMediaFragment_ViewBinding implements Unbinder {
  public NewMediaFragment target;

  @UiThread
  public NewMediaFragment_ViewBinding(NewMediaFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
