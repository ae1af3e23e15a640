/*
 * Runs a phone-number login screen. Two text-change streams set phoneValid and codeValid, and
 * these flags decide whether the code button and the submit button are enabled. Tapping the code
 * button opens a captcha dialog; its verify callback passes the typed phone number and the captcha
 * result to presenter.sendSms. Submit passes the phone and the code to presenter.smsLogin. The
 * presenter answers through the LoginView methods at the end, which drive the loading dialog, the
 * countdown on the code button and navigation, while onDestroyView and onDestroy stop the
 * countdown and release the dialogs and injected fields.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component2.PhoneLoginComponent;
import app.mvp.contract.LoginContract;
import app.mvp.contract.LoginViewHelper;
import app.ui.base.BaseFragment;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.app.activity.BrowserActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.widget.text.TimeButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

public class PhoneLoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.LoginView, TCaptchaVerifyListener, View.OnClickListener {

    @BindView(R.id.et_phone_register)
    public EditText etPhoneRegister;
    @BindView(R.id.et_phone_register_code)
    public EditText etPhoneRegisterCode;
    @BindView(R.id.btn_phone_register_code)
    public TimeButton btnPhoneRegisterCode;
    @BindView(R.id.tv_phone_register_submit)
    public RTextView tvPhoneRegisterSubmit;

    @BindView(R.id.tv_register_agreement)
    public TextView tvRegisterAgreement;

    @Inject
    public RxPermissions permissions;
    @Inject
    public QMUITipDialog loadingDialog;

    /**
     * Holds the captcha dialog currently shown, or null; showCaptchaDialog replaces it and
     * onDestroy dismisses it.
     */
    public TCaptchaDialog captchaDialog;

    /**
     * Latest results of the two text checks in initViews; both start false, and submit is enabled
     * only while both are true.
     */
    public boolean phoneValid;
    public boolean codeValid;

    /**
     * Called after either flag changes, so submit follows the pair: a valid phone with a
     * three-character code leaves it disabled, and a fourth character enables it.
     */
    private void refreshSubmitEnabled() {
        tvPhoneRegisterSubmit.setEnabled(phoneValid && codeValid);
    }

    public static PhoneLoginFragment newInstance() {
        Bundle args = new Bundle();
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then fills the
        // @Inject fields such as permissions and loadingDialog.
        PhoneLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_phone, container, false);
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
        //设置点击《用户协议》颜色
        String content = new String("注册示例阅读意味着已阅读并同意《用户使用协议》");
        SpannableString spannableString = new SpannableString(content);
        // The span starts at the opening bracket, and because its end index is exclusive it stops
        // just before the closing bracket, so that bracket keeps the default color.
        spannableString
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent))
                        , content.indexOf("《"), content.lastIndexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterAgreement.setText(spannableString);
        // RxTextView.textChanges emits the current text on subscribe and then on every edit, so
        // the code button gets its enabled state as soon as the view is ready.
        RxTextView.textChanges(etPhoneRegister)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        return RegexUtils.isMobileExact(charSequence);
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isPhoneValid) throws Exception {
                        phoneValid = isPhoneValid;
                        // The code button depends only on the phone check; submit also needs the
                        // code check.
                        btnPhoneRegisterCode.setEnabled(phoneValid);
                        refreshSubmitEnabled();
                    }
                });
        RxTextView.textChanges(etPhoneRegisterCode)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        // Any code of four or more characters counts, so "123" gives false and
                        // "1234" gives true; the characters themselves are not checked.
                        return charSequence.length() >= 4;
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isCodeValid) throws Exception {
                        codeValid = isCodeValid;
                        refreshSubmitEnabled();
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews(savedInstanceState);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();
    }

    @Override
    @OnClick({R.id.tv_register_agreement, R.id.btn_phone_register_code, R.id.tv_phone_register_submit})
    public void onClick(View view) {
        // Clicks arrive here through the debouncing listeners that the view binding sets on the
        // three ids in @OnClick.
        switch (view.getId()) {
            case R.id.tv_register_agreement:
                // 打开用户协议
                BrowserActivity.start(context, "https://api.app.example/protocol");
                break;
            case R.id.btn_phone_register_code:
                // 请求验证码
                showCaptchaDialog();
                break;
            case R.id.tv_phone_register_submit:
                // 注册
                hideSoftInput();
                presenter.smsLogin(
                        etPhoneRegister.getText().toString(),
                        etPhoneRegisterCode.getText().toString()
                );
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        permissions = null;
    }

    @Override
    public void onDestroyView() {
        // Stops the code button countdown before super.onDestroyView() runs the base teardown.
        btnPhoneRegisterCode.stopCountdown();
        super.onDestroyView();
    }

    private void showCaptchaDialog() {
        // Any earlier dialog is dismissed and replaced, so at most one captcha dialog from this
        // fragment is open.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        captchaDialog = new TCaptchaDialog(getContext(), "YOUR_TCAPTCHA_APP_ID", this, null);
        captchaDialog.show();
    }

    @Override
    public void onVerifyCallback(JSONObject jsonObject) {
        // Reads the phone field at verify time, so the number sent is whatever the field holds
        // when the captcha completes, not when the button was tapped.
        presenter.sendSms(etPhoneRegister.getText().toString(), jsonObject);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return permissions;
    }

    @Override
    public void showLoading() {
        // Uses the injected loadingDialog field, which onDestroy sets to null.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public FragmentActivity getContext2() {
        return _mActivity;
    }

    @Override
    public void onSmsFailed() {
        // Opens MainActivity, then leaves this screen through the host activity's back handling.
        MainActivity.start(getContext());
        _mActivity.onBackPressed();
    }

    @Override
    public void onLoginFailed() {
        // Starts the code button countdown and moves focus, with the keyboard shown, to the code
        // field.
        btnPhoneRegisterCode.startCountdown();
        showSoftInput(etPhoneRegisterCode);
    }

    @Override
    public void onLoginSuccess() {
        // Hands this view to LoginViewHelper.onLoginEnd; onSmsSent below hands it to onLoginCancel
        // instead.
        LoginViewHelper.onLoginEnd(this);
    }

    @Override
    public void onSmsSent() {
        LoginViewHelper.onLoginCancel(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }
}
