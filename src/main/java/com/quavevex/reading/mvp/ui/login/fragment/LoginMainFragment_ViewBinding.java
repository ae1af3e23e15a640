/*
 * Binds LoginMainFragment's fields from its inflated layout and sends clicks from four views to
 * its onClick. toolbar and layoutRoot are only looked up as typed fields. tv_login_wechat and
 * v_member_center are both assigned to fields and given listeners, while close and skip only get
 * listeners. Each view with a listener is kept here so unbind can clear it; unbind is valid once
 * and sets every field it assigned back to null.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.ruffian.library.widget.RTextView;

public class LoginMainFragment_ViewBinding implements Unbinder {
  public LoginMainFragment target;

  public View wechatLoginView;

  public View memberCenterView;

  public View closeView;

  public View skipView;

  @UiThread
  public LoginMainFragment_ViewBinding(final LoginMainFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is first found as a plain View, then cast, because the same view fills the field
    // and gets the listener; castView fails when the layout's view is not an RTextView.
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'tvLoginWechat' and method 'onClick'");
    target.tvLoginWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'tvLoginWechat'", RTextView.class);
    wechatLoginView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has moved on from
    // the previous one, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_member_center, "field 'vMemberCenter' and method 'onClick'");
    target.vMemberCenter = Utils.castView(view, R.id.v_member_center, "field 'vMemberCenter'", RelativeLayout.class);
    memberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CoordinatorLayout.class);
    // Close and skip have no fields on the fragment; only their listeners are set, and the views
    // are kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLoginWechat = null;
    target.vMemberCenter = null;
    target.layoutRoot = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // fragment alive.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    memberCenterView.setOnClickListener(null);
    memberCenterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
