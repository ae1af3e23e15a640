/*
 * Finds the splash views by id under a root view, assigns them to SplashActivity's fields, and
 * sends clicks on the ad image and skip button to its onClick through debouncing listeners. unbind
 * reverses all of this. The one-argument constructor uses the activity's decor view as the root.
 */
package com.quavevex.reading.mvp.ui.splash.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View ivSplashAdsView;

  public View btnSplashSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // an ImageView. The description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.iv_splash_ads, "field 'ivSplashAds' and method 'onClick'");
    target.ivSplashAds = Utils.castView(view, R.id.iv_splash_ads, "field 'ivSplashAds'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    ivSplashAdsView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_splash_skip, "field 'btnSplashSkip' and method 'onClick'");
    target.btnSplashSkip = Utils.castView(view, R.id.btn_splash_skip, "field 'btnSplashSkip'", TextView.class);
    btnSplashSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSplashAds = Utils.findRequiredViewAsType(source, R.id.rl_splash_ads, "field 'rlSplashAds'", RelativeLayout.class);
    target.rlSplashDefault = Utils.findRequiredViewAsType(source, R.id.rl_splash_default, "field 'rlSplashDefault'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplashAds = null;
    target.btnSplashSkip = null;
    target.rlSplashAds = null;
    target.rlSplashDefault = null;

    ivSplashAdsView.setOnClickListener(null);
    ivSplashAdsView = null;
    btnSplashSkipView.setOnClickListener(null);
    btnSplashSkipView = null;
  }
}
