/*
 * Binds the DialogMagazineCatalog cover image and list fields and forwards clicks on the close
 * button to its onClick through a debouncing listener. unbind clears both fields and the listener,
 * and throws if it is called a second time.
 */
package com.quavevex.reading.mvp.ui.reader.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

public class DialogMagazineCatalog_ViewBinding implements Unbinder {
  public DialogMagazineCatalog target;

  public View closeView;

  @UiThread
  public DialogMagazineCatalog_ViewBinding(final DialogMagazineCatalog target, View source) {
    this.target = target;

    View view;
    target.ivResourceCover = Utils.findRequiredViewAsType(source, R.id.iv_resource_cover, "field 'ivResourceCover'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The close button has no field on the target; only closeView holds it, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_dialog_close, "method 'onClick'");
    closeView = view;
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
    DialogMagazineCatalog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivResourceCover = null;
    target.recyclerView = null;

    closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
