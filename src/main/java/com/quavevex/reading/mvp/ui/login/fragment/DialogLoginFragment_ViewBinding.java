/*
 * Binds DialogLoginFragment's views from an inflated layout. It assigns layoutLogin and sends
 * clicks on the WeChat, other-login and cancel buttons to the fragment's onClick. The three button
 * views are kept in fields so unbind can remove their listeners. unbind may run once; it clears
 * the target's field and every listener set here.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;

public class DialogLoginFragment_ViewBinding implements Unbinder {
    public DialogLoginFragment target;

    public View wechatLoginView;
    public View otherLoginView;
    public View cancelView;

    @UiThread
    public DialogLoginFragment_ViewBinding(final DialogLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field or method in the error.
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_wechat, "method 'onClick'");
        wechatLoginView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has moved on
        // from the previous one, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_other, "method 'onClick'");
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_cancel, "method 'onClick'");
        cancelView = view;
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
        DialogLoginFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutLogin = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // alive.
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
