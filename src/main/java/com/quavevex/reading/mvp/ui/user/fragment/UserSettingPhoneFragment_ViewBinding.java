/*
 * Binds the views of a phone-binding settings screen to the fields of a UserSettingPhoneFragment
 * and sends clicks on two of them to the fragment's onClick. The constructor finds each view by ID
 * inside the given root view, casts it and stores it on the target. unbind reverses every
 * assignment and detaches both listeners. Construct it after the fragment's layout exists and call
 * unbind only once, because a second call throws.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.reading.R;
import com.quavevex.reading.widget.text.TimeButton;
import com.ruffian.library.widget.RTextView;

public class UserSettingPhoneFragment_ViewBinding implements Unbinder {
    public UserSettingPhoneFragment target;

    /**
     * These references sit outside the target's fields so that unbind can still reach the two
     * views and remove their listeners after it drops the target.
     */
    public View btnBindPhoneCodeView;
    public View tvBindPhoneSubmitView;

    @UiThread
    public UserSettingPhoneFragment_ViewBinding(final UserSettingPhoneFragment target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when its ID is missing, so the
        // layout must contain all five IDs and their types must match the casts.
        target.tvBindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_title, "field 'tvBindPhoneTitle'",
                TextView.class);
        target.edtBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_number, "field 'edtBindPhoneNumber'",
                EditText.class);
        target.edtBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_code, "field 'edtBindPhoneCode'",
                EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_bind_phone_code, "field 'btnBindPhoneCode' and method 'onClick'");
        target.btnBindPhoneCode = Utils.castView(view, R.id.btn_bind_phone_code,
                "field 'btnBindPhoneCode'", TimeButton.class);
        btnBindPhoneCodeView = view;
        // The debouncing listener filters rapid repeat clicks. The code button and the submit
        // button both call the same onClick, which has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_phone_submit, "field 'tvBindPhoneSubmit' and method 'onClick'");
        target.tvBindPhoneSubmit = Utils.castView(view, R.id.tv_bind_phone_submit, "field 'tvBindPhoneSubmit'",
                RTextView.class);
        tvBindPhoneSubmitView = view;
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
        UserSettingPhoneFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before any field is touched, so a repeated unbind fails at the
        // check above instead of reaching the fragment.
        this.target = null;

        target.tvBindPhoneTitle = null;
        target.edtBindPhoneNumber = null;
        target.edtBindPhoneCode = null;
        target.btnBindPhoneCode = null;
        target.tvBindPhoneSubmit = null;

        btnBindPhoneCodeView.setOnClickListener(null);
        btnBindPhoneCodeView = null;
        tvBindPhoneSubmitView.setOnClickListener(null);
        tvBindPhoneSubmitView = null;
    }
}
