/*
 * Lets the user edit their nickname. initData prefills the field with the current user's name and
 * keeps the submit button enabled only while the field has text, and a submit tap sends the text
 * to presenter.updateNickname. The screen shares UserSettingPresenter and the VerifyView contract
 * with the other setting screens and passes most callbacks to VerifyViewHelper. When the presenter
 * calls showLoading, this screen is popped off the stack.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.di.component2.UserSettingNameComponentImpl;
import app.mvp.contract.VerifyContract;
import app.mvp.contract.VerifyViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class UserSettingNameFragment extends BaseFragment<UserSettingPresenter> implements VerifyContract.VerifyView, View.OnClickListener {

    @BindView(R.id.edt_username)
    public EditText edtUsername;
    @BindView(R.id.tv_setting_name_submit)
    public RTextView tvSettingNameSubmit;

    @Inject
    public RxPermissions rxPermissions;
    @Inject
    public QMUITipDialog loadingDialog;

    public static UserSettingNameFragment newInstance() {
        Bundle bundle = new Bundle();
        UserSettingNameFragment fragment = new UserSettingNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        pop();
    }

    /**
     * Must run before initData, which reads presenter; it also fills rxPermissions and
     * loadingDialog.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        UserSettingNameComponentImpl.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    /**
     * Sends the field text as typed, without trimming; the button is enabled only while that text
     * is non-empty.
     */
    @OnClick(R.id.tv_setting_name_submit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_setting_name_submit) {
            presenter.updateNickname(edtUsername.getText().toString());
        }
    }

    /**
     * Expects presenter.getCurrentUser() to return a user, since its name is read directly to
     * prefill the field.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();
        toolbar.setToolbarTitle("昵称");
        edtUsername.setText(presenter.getCurrentUser().getUsername());

        // Submit is enabled only while the name is not empty
        RxTextView.textChanges(edtUsername)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence text) throws Exception {
                        // For example, "" maps to false, while "a" or " " maps to true, because
                        // isEmpty checks only the length.
                        return !TextUtils.isEmpty(text);
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((com.jess.arms.mvp.IView) this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean state) throws Exception {
                        // textChanges emits the current text as soon as it is subscribed, so the
                        // button state follows the prefilled name at once. The subscription ends
                        // at DESTROY_VIEW, so it never touches a released view.
                        tvSettingNameSubmit.setEnabled(state);
                    }
                });
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_setting_name, container, false);
    }

    /**
     * Closes a loading dialog that is still showing and drops the injected references so they do
     * not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showSendResult(int result) {
        VerifyViewHelper.showSendResult(this, result);
    }

    @Override
    public void openImagePicker() {
        VerifyViewHelper.openImagePicker(this);
    }

    @Override
    public void showCountdown() {
        VerifyViewHelper.showCountdown(this);
    }

    @Override
    public void showMessage(String message) {
        VerifyViewHelper.showMessage(this, message);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showError(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(context, message);
    }

    @Override
    public void showTimer(int result) {
        VerifyViewHelper.showTimer(this, result);
    }

    @Override
    public void showBindSuccess() {
        VerifyViewHelper.showBindSuccess(this);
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
    public void setData(@Nullable Object data) { }
}
