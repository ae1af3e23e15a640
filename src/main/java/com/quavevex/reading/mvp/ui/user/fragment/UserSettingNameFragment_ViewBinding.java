/*
 * Binds UserSettingNameFragment to its layout. The name field and the submit button are stored in
 * the fragment, and taps on the submit button reach onClick through a debounced listener. unbind
 * clears both fields and removes the listener, and it throws if called twice.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.ruffian.library.widget.RTextView;

public class UserSettingNameFragment_ViewBinding implements Unbinder {

    public UserSettingNameFragment target;

    public View submitView;

    @UiThread
    public UserSettingNameFragment_ViewBinding(UserSettingNameFragment target, View source) {
        this.target = target;

        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
        // One lookup serves both the field and the click binding. castView then checks that the
        // view is an RTextView and fails with the given description if it is not.
        submitView = Utils.findRequiredView(source, R.id.tv_setting_name_submit, "field 'tvSettingNameSubmit' and method 'onClick'");
        target.tvSettingNameSubmit = Utils.castView(submitView, R.id.tv_setting_name_submit, "field 'tvSettingNameSubmit'", RTextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUsername = null;
        target.tvSettingNameSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
