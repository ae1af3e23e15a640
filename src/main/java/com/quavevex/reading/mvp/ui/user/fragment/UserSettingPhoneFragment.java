/*
 * Binds or changes the user's mobile number. Two text watchers keep phoneValid and codeValid
 * current: submit is enabled only when both hold, while the code button follows phoneValid alone.
 * Tapping the code button opens a captcha dialog, and its callback sends the phone text and
 * captcha result to presenter.sendSmsWithCaptcha. showBindSuccess then starts the button countdown
 * and focuses the code field. Submit sends the number and code to presenter.bindMobile, and when
 * the presenter calls showCountdown the screen is popped.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import app.ui.base.BaseFragment;
import app.di.component2.DaggerUserSettingPhoneComponent;
import app.mvp.contract.VerifyContract;
import app.mvp.contract.VerifyViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.widget.text.TimeButton;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

public class UserSettingPhoneFragment extends BaseFragment<UserSettingPresenter> implements VerifyContract.VerifyView, TCaptchaVerifyListener, View.OnClickListener {

    @BindView(R.id.edt_bind_phone_number)
    public EditText edtBindPhoneNumber;
    @BindView(R.id.edt_bind_phone_code)
    public EditText edtBindPhoneCode;
    @BindView(R.id.btn_bind_phone_code)
    public TimeButton btnBindPhoneCode;
    @BindView(R.id.tv_bind_phone_submit)
    public RTextView tvBindPhoneSubmit;
    @BindView(R.id.tv_bind_phone_title)
    public TextView tvBindPhoneTitle;

    @Inject
    public RxPermissions rxPermissions;
    @Inject
    public QMUITipDialog loadingDialog;
    /**
     * The captcha dialog now open, or null; showCaptcha replaces it and onDestroy closes it.
     */
    public TCaptchaDialog captchaDialog;

    /**
     * Latest results of the two watchers. Both start false, so submit stays off until both inputs
     * pass.
     */
    public boolean phoneValid;
    public boolean codeValid;

    /**
     * Called from initData after injection and inflation, because it reads presenter and the bound
     * views. The title shows the change wording when isBindMobile is 1, and the first-bind wording
     * otherwise.
     */
    private void initView() {
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();

        // 刷新标题
        if (presenter.getCurrentUser().getIsBindMobile() == 1) {
            tvBindPhoneTitle.setText("更换绑定手机后,请使用新手机号登录");
        } else {
            tvBindPhoneTitle.setText("绑定手机后,可以使用手机号登录");
        }

        RxTextView.textChanges(edtBindPhoneNumber)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence text) throws Exception {
                        // The whole text must match the library's mobile pattern, not just part of
                        // it, so an empty field gives false.
                        return RegexUtils.isMobileExact(text);
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((com.jess.arms.mvp.IView) this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean state) throws Exception {
                        phoneValid = state;
                        btnBindPhoneCode.setEnabled(phoneValid);
                        // textChanges emits the current text on subscription, so this runs once
                        // with the empty field and leaves both buttons disabled until a valid
                        // number is typed.
                        refreshSubmitState();
                    }
                });

        // The code counts as entered from 4 characters on
        RxTextView.textChanges(edtBindPhoneCode)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence text) throws Exception {
                        // For example, "123" gives false and "1234" gives true, and longer codes
                        // also pass.
                        return text.length() >= 4;
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((com.jess.arms.mvp.IView) this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean state) throws Exception {
                        codeValid = state;
                        refreshSubmitState();
                    }
                });
    }

    public static UserSettingPhoneFragment newInstance() {
        Bundle bundle = new Bundle();
        UserSettingPhoneFragment fragment = new UserSettingPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示腾讯验证码
     */
    private void showCaptcha() {
        // Closes any earlier dialog first, so repeated taps never leave two captcha dialogs open.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }

        captchaDialog = new TCaptchaDialog(getContext(), "YOUR_CAPTCHA_APP_ID", this, null);
        captchaDialog.show();
    }

    /**
     * Called from both watchers, so a change in either field re-checks the pair; for example, a
     * valid phone with a 3-character code keeps submit off.
     */
    private void refreshSubmitState() {
        tvBindPhoneSubmit.setEnabled(phoneValid && codeValid);
    }

    @Override
    public void showCountdown() {
        pop();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @OnClick({R.id.btn_bind_phone_code, R.id.tv_bind_phone_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_phone_code:
                showCaptcha();
                break;
            case R.id.tv_bind_phone_submit:
                // Hides the keyboard before the request so it does not cover the loading dialog or
                // the result.
                hideSoftInput();
                presenter.bindMobile(edtBindPhoneNumber.getText().toString(), edtBindPhoneCode.getText().toString());
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerUserSettingPhoneComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_setting_phone, container, false);
    }

    @Override
    public void showError(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(context, message);
    }

    @Override
    public void showLoading() {
        VerifyViewHelper.showLoading(this);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void openImagePicker() {
        VerifyViewHelper.openImagePicker(this);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showTimer(int result) {
        VerifyViewHelper.showTimer(this, result);
    }

    @Override
    public void showVerifyResult(int type, String result, boolean state) {
        VerifyViewHelper.showVerifyResult(this, type, result, state);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showSendResult(int result) {
        VerifyViewHelper.showSendResult(this, result);
    }

    @Override
    public void showMessage(String message) {
        VerifyViewHelper.showMessage(this, message);
    }

    /**
     * Dismisses the captcha dialog and any showing loading dialog, then drops the references so
     * they do not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        this.captchaDialog = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Stops the button countdown before the view is torn down, so its timer does not keep updating
     * a released view.
     */
    @Override
    public void onDestroyView() {
        btnBindPhoneCode.stopCountdown();
        super.onDestroyView();
    }

    /**
     * Reads the number when the captcha finishes rather than when the button was tapped, so any
     * edit made while the captcha was open is what gets sent.
     */
    @Override
    public void onVerifyCallback(JSONObject result) {
        String phone = edtBindPhoneNumber.getText().toString();
        presenter.sendSmsWithCaptcha(phone, result);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Runs once the code has been sent. It starts the resend countdown on the button and opens the
     * keyboard on the code field.
     */
    @Override
    public void showBindSuccess() {
        btnBindPhoneCode.startCountdown();
        showSoftInput(edtBindPhoneCode);
    }

    @Override
    public void setData(@Nullable Object data) { }
}
