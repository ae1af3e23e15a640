/*
 * Binds the share dialog's five clickable views to DialogShareArticle with ButterKnife. The
 * constructor looks up each view by id and stores a typed reference in the target's field. It also
 * keeps its own untyped reference to that view and sends every click to the single
 * target.onViewClicked(View), so the target must branch on the clicked view to tell the options
 * apart. unbind() reverses all of this and can succeed only once.
 */
package com.quavevex.reading.mvp.ui.reader.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

/**
 * Each View field below mirrors one target field, so unbind can still detach that view's listener
 * after the target's typed fields have been cleared.
 */
public class DialogShareArticle_ViewBinding implements Unbinder {
    public DialogShareArticle target;
    public View wechatView;
    public View wechatCircleView;
    public View copyUrlView;
    public View browserView;

    @CallSuper
    @Override
    public void unbind() {
        DialogShareArticle target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is copied into a local and the field is nulled before anything else. A second
        // unbind then fails at the check above instead of calling setOnClickListener on view
        // fields that were already set to null.
        this.target = null;

        target.vDialogWechat = null;
        target.vDialogWechatCircle = null;
        target.vDialogCopyUrl = null;
        target.vDialogBrowser = null;
        target.btnDialogCancel = null;

        // Each anonymous listener holds the target, so a view that outlives the dialog would keep
        // the dialog reachable unless its listener is removed here.
        wechatView.setOnClickListener(null);
        wechatView = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        copyUrlView.setOnClickListener(null);
        copyUrlView = null;
        browserView.setOnClickListener(null);
        browserView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }

    public View cancelView;

    @UiThread
    public DialogShareArticle_ViewBinding(DialogShareArticle target, View view) {
        this.target = target;

        View child;
        // findRequiredView throws when the id is not present under view, and the quoted text names
        // the field and method in the message. castView likewise throws when the view is not a
        // LinearLayout.
        child = Utils.findRequiredView(view, R.id.v_dialog_wechat, "field \'vDialogWechat\' and method \'onViewClicked\'");
        target.vDialogWechat = Utils.castView(child, R.id.v_dialog_wechat, "field \'vDialogWechat\'", LinearLayout.class);
        wechatView = child;
        // DebouncingOnClickListener drops repeat clicks that arrive too close together before
        // doClick runs, so quick double taps on an option are not both passed to onViewClicked.
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        child = Utils.findRequiredView(view, R.id.v_dialog_wechat_circle, "field \'vDialogWechatCircle\' and method \'onViewClicked\'");
        target.vDialogWechatCircle = Utils.castView(child, R.id.v_dialog_wechat_circle, "field \'vDialogWechatCircle\'", LinearLayout.class);
        wechatCircleView = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        child = Utils.findRequiredView(view, R.id.v_dialog_copy_url, "field \'vDialogCopyUrl\' and method \'onViewClicked\'");
        target.vDialogCopyUrl = Utils.castView(child, R.id.v_dialog_copy_url, "field \'vDialogCopyUrl\'", LinearLayout.class);
        copyUrlView = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        child = Utils.findRequiredView(view, R.id.v_dialog_browser, "field \'vDialogBrowser\' and method \'onViewClicked\'");
        target.vDialogBrowser = Utils.castView(child, R.id.v_dialog_browser, "field \'vDialogBrowser\'", LinearLayout.class);
        browserView = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        child = Utils.findRequiredView(view, R.id.btn_dialog_cancel, "field \'btnDialogCancel\' and method \'onViewClicked\'");
        // Unlike the four options above, the cancel view is cast to TextView, so its layout
        // element must be a TextView or a subclass of it.
        target.btnDialogCancel = Utils.castView(child, R.id.btn_dialog_cancel, "field \'btnDialogCancel\'", TextView.class);
        this.cancelView = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
