/*
 * Binds PublisherActivity's views by id and routes taps on the like and dislike icons to its
 * onClick through debouncing listeners; unbind clears the fields and listeners again. It must be
 * built after the content view is set, because findRequiredView throws when an id is missing from
 * the layout, and unbind may run only once. The empty view's retry button is not bound here.
 */
package com.quavevex.reading.mvp.ui.publisher.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class PublisherActivity_ViewBinding implements Unbinder {
  public PublisherActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  public View likeView;
  public View dislikeView;

  @UiThread
  public PublisherActivity_ViewBinding(PublisherActivity target) {
    // Looks views up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisherActivity_ViewBinding(final PublisherActivity target, View source) {
    this.target = target;

    target.vBackground = Utils.findRequiredView(source, R.id.v_background, "field 'vBackground'");
    target.vBackgroundTag = Utils.findRequiredView(source, R.id.v_background_tag, "field 'vBackgroundTag'");
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_like, "field 'ivToolbarLike' and method 'onClick'");
    target.ivToolbarLike = Utils.castView(view, R.id.iv_toolbar_like, "field 'ivToolbarLike'", ImageView.class);
    likeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_dislike, "field 'ivToolbarDislike' and method 'onClick'");
    target.ivToolbarDislike = Utils.castView(view, R.id.iv_toolbar_dislike, "field 'ivToolbarDislike'", ImageView.class);
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherActivity target = this.target;
    // A second unbind throws instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackground = null;
    target.vBackgroundTag = null;
    target.ivToolbarLike = null;
    target.ivToolbarDislike = null;
    target.flContainer = null;
    target.emptyView = null;

    likeView.setOnClickListener(null);
    likeView = null;
    dislikeView.setOnClickListener(null);
    dislikeView = null;
  }
}
