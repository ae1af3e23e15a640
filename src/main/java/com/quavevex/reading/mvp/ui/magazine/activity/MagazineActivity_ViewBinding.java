/*
 * Connects the magazine activity's fields to views in its window. It routes clicks on the like
 * icon, the dislike icon and the member center button to the activity's onClick; unbind clears the
 * fields and removes those listeners.
 */
package com.quavevex.reading.mvp.ui.magazine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavevex.commonres.widget.SupportImageView;
import com.quavevex.reading.R;

public class MagazineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public MagazineActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  public View ivToolbarLikeView;

  public View ivToolbarDislikeView;

  public View btnMemberCenterView;

  @UiThread
  public MagazineActivity_ViewBinding(MagazineActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window,
    // the toolbar icons included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineActivity_ViewBinding(final MagazineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_like, "field 'ivToolbarLike' and method 'onClick'");
    target.ivToolbarLike = Utils.castView(view, R.id.iv_toolbar_like, "field 'ivToolbarLike'", ImageView.class);
    ivToolbarLikeView = view;
    // The debouncing wrapper hands the clicked view to target.onClick, whose switch picks the
    // action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_dislike, "field 'ivToolbarDislike' and method 'onClick'");
    target.ivToolbarDislike = Utils.castView(view, R.id.iv_toolbar_dislike, "field 'ivToolbarDislike'", ImageView.class);
    ivToolbarDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler only need the type check in findRequiredViewAsType.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.ivResourceCover = Utils.findRequiredViewAsType(source, R.id.iv_resource_cover, "field 'ivResourceCover'", SupportImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    // The member center button gets the same debounced route to onClick as the two icons.
    view = Utils.findRequiredView(source, R.id.btn_member_center, "field 'btnMemberCenter' and method 'onClick'");
    target.btnMemberCenter = Utils.castView(view, R.id.btn_member_center, "field 'btnMemberCenter'", TextView.class);
    btnMemberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields that this binding set on the activity are cleared here.
    target.ivToolbarLike = null;
    target.ivToolbarDislike = null;
    target.appbarLayout = null;
    target.ivResourceCover = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.layoutContent = null;
    target.btnMemberCenter = null;
    target.layoutBottom = null;

    // Removing the listeners stops clicks on these views from calling into the activity after
    // unbind.
    ivToolbarLikeView.setOnClickListener(null);
    ivToolbarLikeView = null;
    ivToolbarDislikeView.setOnClickListener(null);
    ivToolbarDislikeView = null;
    btnMemberCenterView.setOnClickListener(null);
    btnMemberCenterView = null;
  }
}
