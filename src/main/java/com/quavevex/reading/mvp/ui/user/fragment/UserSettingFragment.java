/*
 * Shows the signed-in user's avatar, name, WeChat binding and phone binding, and routes taps on
 * those rows either to the presenter or to the name and phone sub-screens. setupFragmentComponent
 * injects the dependencies, initView inflates the layout, and initData fills it through
 * updateUserInfo, which the "UserRefresh" event also re-runs. Tapping the avatar asks the
 * presenter for permissions. openImagePicker launches a single-image picker, and onActivityResult
 * passes the chosen path to presenter.updateAvatar. The presenter drives the rest of the screen
 * through the VerifyView callbacks, such as showVerifyResult for the unbind dialog and
 * showProgress/hideProgress for the shared loading dialog.
 */
package com.quavevex.reading.mvp.ui.user.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.helper.ImageLoadUtils;
import app.di.component2.UserSettingComponentImpl;
import app.mvp.contract.VerifyContract;
import app.mvp.contract.VerifyViewHelper;
import com.jess.arms.http.imageloader.ImageLoader;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.widget.UserAvatarView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.VectorCompatTextView;
import com.zhihu.matisse.MimeType;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class UserSettingFragment extends BaseFragment<UserSettingPresenter> implements VerifyContract.VerifyView, View.OnClickListener {

    /**
     * Ties the picker launched in openImagePicker to the check in onActivityResult, so both places
     * must use this same value.
     */
    public static final int REQUEST_CODE_PICK_AVATAR = 100;

    @BindView(R.id.iv_user_avatar)
    public UserAvatarView ivUserAvatar;
    @BindView(R.id.tv_user_setting_username)
    public VectorCompatTextView tvUserSettingUsername;
    @BindView(R.id.tv_user_setting_wechat)
    public VectorCompatTextView tvUserSettingWechat;
    @BindView(R.id.tv_user_setting_phone)
    public VectorCompatTextView tvUserSettingPhone;

    @Inject
    public ImageLoader imageLoader;
    @Inject
    public RxPermissions rxPermissions;
    @Inject
    public QMUITipDialog loadingDialog;

    public static UserSettingFragment newInstance() {
        Bundle bundle = new Bundle();
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the rows only when the presenter reports a login and returns a user; otherwise the
     * views keep what they showed before. A flag of 1 means bound. isBindWx 1 shows the bound
     * label and any other value shows the not-bound label. isBindMobile 1 shows the stored mobile
     * number in place of the label.
     */
    private void updateUserInfo() {
        SimpleUser currentUser = presenter.getCurrentUser();
        if (presenter.isLoggedIn() && currentUser != null) {
            ImageLoadUtils.loadAvatar(context, ivUserAvatar.getAvatarView(), currentUser.getDisplayImage());

            tvUserSettingUsername.setText(currentUser.getUsername());
            tvUserSettingWechat.setText(currentUser.getIsBindWx() == 1 ? "已绑定" : "尚未绑定");
            tvUserSettingPhone.setText(currentUser.getIsBindMobile() == 1 ? currentUser.getUserMobile() : "尚未绑定");
        }
    }

    /**
     * Runs for the event bus tag "UserRefresh". The posted user is ignored, and updateUserInfo
     * reads the presenter's current user instead.
     */
    @Subscriber(tag = "UserRefresh")
    private void onUserRefresh(SimpleUser simpleUser) {
        updateUserInfo();
    }

    @Override
    public void openImagePicker() {
        // Single image selection, result delivered to onActivityResult
        app.matisse.MatisseLauncher.from(this).choose(MimeType.ofImage(), false).theme(R.style.Matisse_Custom).countable(false).maxSelectable(1).thumbnailScale(0.85F).showSingleMediaType(true).originalEnable(true)
                .imageEngine(new app.matisse.loader.GlideImageLoader()).forResult(REQUEST_CODE_PICK_AVATAR);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        UserSettingComponentImpl.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * Sets the WeChat row to the bound label whatever result value arrives.
     */
    @Override
    public void showSendResult(int result) {
        tvUserSettingWechat.setText("已绑定");
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void showMessage(String message) {
        ImageLoadUtils.loadAvatar(context, ivUserAvatar.getAvatarView(), message);
    }

    /**
     * One handler serves all four rows; the view binding attaches it to each of these ids.
     */
    @OnClick({R.id.layout_user_avatar, R.id.v_user_setting_username, R.id.v_user_setting_wechat, R.id.v_user_setting_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_user_avatar:
                presenter.requestPermissions();
                break;
            case R.id.v_user_setting_username:
                start(UserSettingNameFragment.newInstance());
                break;
            case R.id.v_user_setting_wechat:
                // Already bound: ask to unbind; otherwise start WeChat authorization
                SimpleUser currentUser = presenter.getCurrentUser();
                // With no current user the tap does nothing, so neither unbinding nor
                // authorization starts.
                if (currentUser == null) {
                    break;
                }
                if (currentUser.getIsBindWx() == 1) {
                    presenter.showUnbindConfirm(3);
                } else {
                    presenter.startThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.v_user_setting_phone:
                start(UserSettingPhoneFragment.newInstance());
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();
        toolbar.setToolbarTitle("设置");
        updateUserInfo();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_setting, container, false);
    }

    /**
     * Shows the presenter's message in a dialog, and isCache decides what the dialog does. When
     * isCache is true it offers cancel and OK, and OK calls presenter.unbindAccount with the same
     * type before closing. When it is false, only OK is shown and it just closes. For example,
     * type 3 with isCache true leads to unbindAccount(3) when OK is tapped.
     */
    @Override
    public void showVerifyResult(int type, String result, boolean isCache) {
        final int unbindType = type;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(result);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (isCache) {
                presenter.unbindAccount(unbindType);
            }
            dialog.dismiss();
        });
        if (isCache) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        builder.create().show();
    }

    /**
     * Sets the WeChat row to the not-bound label whatever result value arrives.
     */
    @Override
    public void showTimer(int result) {
        tvUserSettingWechat.setText("尚未绑定");
    }

    @Override
    public void showError(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(context, message);
    }

    @Override
    public void showBindSuccess() {
        VerifyViewHelper.showBindSuccess(this);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showLoading() {
        VerifyViewHelper.showLoading(this);
    }

    @Override
    public void showCountdown() {
        VerifyViewHelper.showCountdown(this);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Only a picker result with RESULT_OK goes further; a cancelled pick or any other request code
     * is ignored after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_AVATAR && resultCode == Activity.RESULT_OK) {
            // The picker was limited to one selection by maxSelectable(1), so index 0 is the
            // chosen image.
            String path = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
            presenter.updateAvatar(path);
        }
    }

    /**
     * Drops the injected references and closes a loading dialog that is still showing so it does
     * not outlive the fragment. The null check covers a dialog that was never injected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        this.imageLoader = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void setData(@Nullable Object data) { }
}
