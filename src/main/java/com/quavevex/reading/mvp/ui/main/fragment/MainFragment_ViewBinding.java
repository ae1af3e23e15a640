/*
 * Binds MainFragment's bottom navigation bar by id on construction, throwing if it is missing or
 * is not a PageNavigationView. It clears the bar in unbind, which throws if called twice.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field so that a second unbind fails at the null check above.
    this.target = null;

    target.bottomBar = null;
  }
}
