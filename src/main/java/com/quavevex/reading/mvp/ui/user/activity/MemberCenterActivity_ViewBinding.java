/*
 * Binds MemberCenterActivity's view fields and click handlers to views found under a root view,
 * and clears them again on unbind. The constructor looks up the refresh layout, list, member card
 * and submit button by id and casts each one to its field's type. Clicks on the submit and
 * member-protocol buttons both go to target.onClick through debouncing listeners. The two
 * clickable views are kept in fields so unbind can detach their listeners. Unbind works once only:
 * it nulls target and throws if called again.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.widget.card.ShopMemberCardView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  public MemberCenterActivity target;

  public View viewBtnSubmit;

  /**
   * btn_member_protocol has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  public View viewBtnMemberProtocol;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewMemberCard = Utils.findRequiredViewAsType(source, R.id.view_member_card, "field 'viewMemberCard'", ShopMemberCardView.class);
    // One lookup serves both the btnSubmit field and the listener, so the field and the click
    // wiring refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_protocol, "method 'onClick'");
    viewBtnMemberProtocol = view;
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
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.viewMemberCard = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnMemberProtocol.setOnClickListener(null);
    viewBtnMemberProtocol = null;
  }
}
