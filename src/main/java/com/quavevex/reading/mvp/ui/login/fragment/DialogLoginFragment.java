/*
 * Login prompt shown inside DialogLoginActivity; DialogLoginComponent wires it up as the view of
 * LoginPresenter. initData asks the presenter for permissions. The three buttons either start
 * WeChat login through the presenter, open LoginActivity in phone mode, or close the host with
 * onBackPressed. Most presenter callbacks close the host as well, and so does hiding the loading
 * dialog, so the screen leaves once a loading phase ends.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.di.component2.DialogLoginComponent;
import app.mvp.contract.LoginContract;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class DialogLoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.LoginView,View.OnClickListener{

    /**
     * Both injected fields stay null until the inject call in setupFragmentComponent runs;
     * rxPermissions reaches the presenter through getRxPermissions.
     */
    @Inject
    public RxPermissions rxPermissions;

    @Inject
    public QMUITipDialog loadingDialog;

    @BindView(R.id.layout_login)
    public CardView layoutLogin;

    public static DialogLoginFragment newInstance() {
        Bundle args = new Bundle();
        DialogLoginFragment fragment = new DialogLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects its @Inject fields.
        DialogLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.requestPermissions();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing the dialog also closes the host activity, so the end of any loading phase
        // leaves this screen.
        loadingDialog.dismiss();
        _mActivity.onBackPressed();
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext2() {
        return _mActivity;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_dialog, container, false);
    }

    @OnClick({R.id.btn_login_wechat, R.id.btn_login_other,R.id.btn_login_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_wechat:
                // INVISIBLE hides the card but keeps its space in the layout while WeChat login
                // runs.
                layoutLogin.setVisibility(View.INVISIBLE);
                presenter.wechatLogin();
                break;
            case R.id.btn_login_other:
                // LoginActivity is started before the host is backed out of, so the phone login
                // screen takes the dialog's place.
                LoginActivity.startWithPhoneFlag(getContext(), true);
                _mActivity.onBackPressed();
                break;
            case R.id.btn_login_cancel:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void onLoginSuccess() {
        _mActivity.onBackPressed();

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onSmsSent() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onSmsFailed() {
        // Opens MainActivity first, then closes the host.
        MainActivity.start(getContext());
        _mActivity.onBackPressed();
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the fragment, then drops
        // the reference; the null check covers a second pass.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
