/*
 * Connects a ReaderActivity's eight view fields to views found under a source view, sends clicks
 * on three of them to the activity's onClick, and undoes all of this in unbind. The one-argument
 * constructor uses the window's decor view as the source. The three clickable views are also kept
 * in fields so unbind can remove their listeners.
 */
package com.quavevex.reading.mvp.ui.reader.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.SupportImageView;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.reader.view.ReaderWebView;

public class ReaderActivity_ViewBinding implements Unbinder {
  public ReaderActivity target;

  public View toolbarMoreView;

  public View readNextView;

  public View catalogView;

  @UiThread
  public ReaderActivity_ViewBinding(ReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    View view;
    // A clickable view is found first and cast separately, so the same View reference can be
    // stored for unbind. The error message names both the field and the method if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image_more, "field 'toolbarRightImageMore' and method 'onClick'");
    target.toolbarRightImageMore = Utils.castView(view, R.id.toolbar_right_image_more, "field 'toolbarRightImageMore'", ImageView.class);
    toolbarMoreView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.readerWebView = Utils.findRequiredViewAsType(source, R.id.reader_web_view, "field 'readerWebView'", ReaderWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_read_next, "field 'btnReadNext' and method 'onClick'");
    target.btnReadNext = Utils.castView(view, R.id.btn_read_next, "field 'btnReadNext'", TextView.class);
    readNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vReaderBottom = Utils.findRequiredViewAsType(source, R.id.v_reader_bottom, "field 'vReaderBottom'", RelativeLayout.class);
    target.ivResourceCover = Utils.findRequiredViewAsType(source, R.id.iv_resource_cover, "field 'ivResourceCover'", SupportImageView.class);
    view = Utils.findRequiredView(source, R.id.v_resource_catalog, "field 'vResourceCatalog' and method 'onClick'");
    target.vResourceCatalog = Utils.castView(view, R.id.v_resource_catalog, "field 'vResourceCatalog'", CardView.class);
    catalogView = view;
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
    ReaderActivity target = this.target;
    // The first call cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.coordinatorLayout = null;
    target.toolbarRightImageMore = null;
    target.readerWebView = null;
    target.btnReadNext = null;
    target.vReaderBottom = null;
    target.ivResourceCover = null;
    target.vResourceCatalog = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    toolbarMoreView.setOnClickListener(null);
    toolbarMoreView = null;
    readNextView.setOnClickListener(null);
    readNextView = null;
    catalogView.setOnClickListener(null);
    catalogView = null;
  }
}
