/*
 * Main login screen hosted by LoginActivity; LoginMainComponent wires it up as the view of
 * LoginPresenter. It requests permissions on start, starts WeChat login from tv_login_wechat and
 * opens MemberCenterActivity from v_member_center. The close and skip controls go to MainActivity
 * and record the skip through PreferenceHelper. Login success, login failure and SMS-sent are
 * passed to LoginViewHelper, while onSmsFailed doubles as the way out to the main screen.
 */
package com.quavevex.reading.mvp.ui.login.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di.component2.LoginMainComponent;
import app.mvp.contract.LoginContract;
import app.mvp.contract.LoginViewHelper;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class LoginMainFragment extends BaseFragment<LoginPresenter> implements LoginContract.LoginView,View.OnClickListener{

    /**
     * Both injected fields stay null until the inject call in setupFragmentComponent runs.
     */
    @Inject
    public RxPermissions rxPermissions;

    @Inject
    public QMUITipDialog loadingDialog;

    /**
     * The four view fields are set by LoginMainFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_login_wechat)
    public RTextView tvLoginWechat;
    @BindView(R.id.v_member_center)
    public RelativeLayout vMemberCenter;
    @BindView(R.id.layout_root)
    public CoordinatorLayout layoutRoot;

    public static LoginMainFragment newInstance() {
        Bundle args = new Bundle();
        LoginMainFragment fragment = new LoginMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LoginMainComponent.builder()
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
        // Unlike the dialog variant, this only dismisses the dialog and leaves the screen open.
        loadingDialog.dismiss();
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext2() {
        return _mActivity;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_main, container, false);
    }

    @OnClick({R.id.iv_toolbar_close, R.id.tv_login_skip, R.id.tv_login_wechat, R.id.v_member_center})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_close:
            case R.id.tv_login_skip:
                // Close and skip share one path: onSmsFailed opens MainActivity and backs out of
                // the host, and the skip is then stored through PreferenceHelper.
                onSmsFailed();
                PreferenceHelper.enableSkipLogin();
                break;
            case R.id.tv_login_wechat:
                presenter.wechatLogin();
                break;
            case R.id.v_member_center:
                MemberCenterActivity.start(context);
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
        // onLoginFailed goes to onLoginStart and onSmsSent goes to onLoginCancel, so the effect is
        // set by the helper method called, not by the callback's name.
        LoginViewHelper.onLoginEnd(this);
    }

    @Override
    public void onLoginFailed() {
        LoginViewHelper.onLoginStart(this);
    }

    @Override
    public void onSmsSent() {
        LoginViewHelper.onLoginCancel(this);
    }

    @Override
    public void onSmsFailed() {
        // Also used by the close and skip controls as the route to MainActivity.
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
        // the reference.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
