/*
 * Connects the five DialogArticleMenu views to its fields and routes every click into its
 * onViewClicked. The constructor finds each view by id in source, casts it into the matching
 * target field, keeps its own reference to it and sets a debouncing listener that forwards the
 * clicked view. unbind reverses each step and may run only once.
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

public class DialogArticleMenu_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as cleared.
     */
    public DialogArticleMenu target;

    /**
     * These references let unbind remove the listeners after the target's fields have been nulled.
     */
    public View wechatView;
    public View wechatCircleView;
    public View copyUrlView;
    public View browserView;
    public View cancelView;

    @UiThread
    public DialogArticleMenu_ViewBinding(final DialogArticleMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.v_dialog_wechat, "field 'vDialogWechat' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is stored in the target
        // field.
        target.vDialogWechat = Utils.castView(view, R.id.v_dialog_wechat, "field 'vDialogWechat'", LinearLayout.class);
        wechatView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap gives one onViewClicked
        // call, not two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dialog_wechat_circle, "field 'vDialogWechatCircle' and method 'onViewClicked'");
        target.vDialogWechatCircle = Utils.castView(view, R.id.v_dialog_wechat_circle, "field 'vDialogWechatCircle'", LinearLayout.class);
        wechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dialog_copy_url, "field 'vDialogCopyUrl' and method 'onViewClicked'");
        target.vDialogCopyUrl = Utils.castView(view, R.id.v_dialog_copy_url, "field 'vDialogCopyUrl'", LinearLayout.class);
        copyUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dialog_browser, "field 'vDialogBrowser' and method 'onViewClicked'");
        target.vDialogBrowser = Utils.castView(view, R.id.v_dialog_browser, "field 'vDialogBrowser'", LinearLayout.class);
        browserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel' and method 'onViewClicked'");
        target.btnDialogCancel = Utils.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogArticleMenu target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.vDialogWechat = null;
        target.vDialogWechatCircle = null;
        target.vDialogCopyUrl = null;
        target.vDialogBrowser = null;
        target.btnDialogCancel = null;

        // Removing the listeners stops the views from holding the anonymous classes, which refer
        // to target.
        wechatView.setOnClickListener(null);
        this.wechatView = null;
        wechatCircleView.setOnClickListener(null);
        this.wechatCircleView = null;
        copyUrlView.setOnClickListener(null);
        this.copyUrlView = null;
        browserView.setOnClickListener(null);
        this.browserView = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
