/*
 * Connects the login fragment's fields to the views of its layout. It routes clicks on the code
 * button, the submit button and the agreement text to the fragment's onClick, and unbind undoes
 * both.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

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

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is caught.
   */
  public PhoneLoginFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  public View btnPhoneRegisterCodeView;

  public View tvPhoneRegisterSubmitView;

  public View tvRegisterAgreementView;

  @UiThread
  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneRegister = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhoneRegister'", EditText.class);
    target.etPhoneRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_phone_register_code, "field 'etPhoneRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_register_code, "field 'btnPhoneRegisterCode' and method 'onClick'");
    target.btnPhoneRegisterCode = Utils.castView(view, R.id.btn_phone_register_code, "field 'btnPhoneRegisterCode'", TimeButton.class);
    btnPhoneRegisterCodeView = view;
    // The debouncing wrapper filters rapid repeat clicks and then calls target.onClick with the
    // clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_register_submit, "field 'tvPhoneRegisterSubmit' and method 'onClick'");
    target.tvPhoneRegisterSubmit = Utils.castView(view, R.id.tv_phone_register_submit, "field 'tvPhoneRegisterSubmit'", RTextView.class);
    tvPhoneRegisterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onClick'");
    target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    tvRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneRegister = null;
    target.etPhoneRegisterCode = null;
    target.btnPhoneRegisterCode = null;
    target.tvPhoneRegisterSubmit = null;
    target.tvRegisterAgreement = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    btnPhoneRegisterCodeView.setOnClickListener(null);
    btnPhoneRegisterCodeView = null;
    tvPhoneRegisterSubmitView.setOnClickListener(null);
    tvPhoneRegisterSubmitView = null;
    tvRegisterAgreementView.setOnClickListener(null);
    tvRegisterAgreementView = null;
  }
}
