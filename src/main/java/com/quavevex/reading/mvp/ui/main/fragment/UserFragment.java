/*
 * Shows the profile tab, which switches between a logged-in panel and a logged-out panel and
 * routes taps to account screens. Once the activity is created, it registers for pull-to-refresh
 * and asks the presenter first for the current user state and then for a user-info fetch. showUser
 * and the loading methods are this fragment's side of UserContract.UserView. The loading methods
 * drive either the refresh spinner or the injected tip dialog. Event-bus subscribers tagged
 * UserLogin, UserLogout and UserRefresh keep the panel in step with login changes made elsewhere.
 * onClick gates several entries on presenter.isLogin() and starts the login flow when that check
 * fails.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.quavevex.reading.mvp.presenter.MainUserPresenter;
import com.quavevex.reading.mvp.ui.app.activity.AboutUsActivity;
import com.quavevex.reading.mvp.ui.user.activity.DislikePublishersActivity;
import com.quavevex.reading.mvp.ui.user.activity.LikePublishersActivity;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import com.quavevex.reading.mvp.ui.user.activity.ReadHistoryActivity;
import com.quavevex.reading.mvp.ui.user.activity.UserSettingActivity;
import com.quavevex.reading.mvp.ui.user.dialog.DialogCommonShare;
import com.quavevex.reading.widget.UserAvatarView;
import com.quavevex.reading.widget.card.UserMemberCardView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import app.user.UserManager;
import app.ui.base.BaseFragment;
import core.reader.app.common.util.AppStoreHelper;
import app.ui.helper.ImageLoadUtils;
import app.ui.helper.PermissionHelper;
import app.di.component2.UserFragmentComponent;
import app.mvp.contract.UserContract;
import app.ui.toast.TipToast;

/**
 * Main tab showing the user's profile, membership card and account entries.
 */
public class UserFragment extends BaseFragment<MainUserPresenter> implements UserContract.UserView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Injected in setupFragmentComponent, shown and dismissed by the dialog loading methods, and
     * released in onDestroy.
     */
    @Inject
    public QMUITipDialog loadingDialog;
    /**
     * showUser keeps exactly one of this panel and layoutUserNotLogin visible.
     */
    @BindView(R.id.layout_user_login)
    public LinearLayout layoutUserLogin;
    @BindView(R.id.layout_user_not_login)
    public FrameLayout layoutUserNotLogin;
    @BindView(R.id.iv_user_center_avatar)
    public UserAvatarView ivUserCenterAvatar;
    @BindView(R.id.tv_user_center_name)
    public TextView tvUserCenterName;
    @BindView(R.id.iv_login_type)
    public ImageView ivLoginType;
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;
    @BindView(R.id.v_member_card)
    public UserMemberCardView vMemberCard;
    @BindView(R.id.v_user_login)
    public TextView vUserLogin;
    /**
     * Its spinner also serves as the indicator for showLoading and hideLoading, and a pull calls
     * onRefresh.
     */
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Asks UserManager directly rather than the presenter. When logged in, it asks for
     * confirmation: the positive button dismisses the dialog and then logs out, and the negative
     * button only dismisses it. When logged out, it opens the login screen instead.
     */
    private void handleLoginClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            androidx.appcompat.app.AlertDialog.Builder helper = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            helper.setPositiveButton("", (dialog, which) -> {
                dialog.dismiss();
                UserManager.getInstance().logout();
            }).setNegativeButton("", (dialog, which) -> dialog.dismiss());
            helper.setMessage("").create().show();
        } else {
            PermissionHelper.getInstance().startLoginActivity(getContext());
        }
    }

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null for this fragment.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injected together with loadingDialog and dropped in onDestroy.
     */
    @Inject
    public com.jess.arms.http.imageloader.ImageLoader imageLoader;

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and this view, then fills the @Inject
        // fields. This must happen before loadingDialog or imageLoader is read.
        UserFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_main_user, container, false);
    }

    /**
     * Runs after the views are bound, which the listener registration on swipeRefreshLayout needs.
     * The presenter is asked for the current state before a fresh fetch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        presenter.notifyUserState();
        presenter.fetchUserInfo();
    }


    @Override
    public void initData(@Nullable Bundle data) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        // Differs from showMessage only in the tip type handed to TipToast: 2 here, 1 there.
        TipToast.makeTip(context, 2, message).show();
    }

    @Override
    public void showLoading() {
        // Presenter loading reuses the pull-to-refresh spinner, not the dialog.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Narrows the return type to the host activity. While the fragment is detached this returns
     * null, and the start calls below would receive that null.
     */
    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void hideDialogLoading() {
        // Dialog-based counterpart of hideLoading; it assumes injection has already run.
        loadingDialog.dismiss();
    }

    @Override
    public void showDialogLoading() {
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        TipToast.makeTip(context, 1, message).show();
    }

    @Override
    @OnClick({R.id.layout_user, R.id.v_member_card, R.id.v_user_read_history, R.id.v_user_subscribe_publisher,
            R.id.v_user_dislike_publisher, R.id.v_user_download_app, R.id.v_user_delete_cache, R.id.v_user_share_app,
            R.id.v_user_comment_app, R.id.v_user_about_us, R.id.v_user_login})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.layout_user:
                if (presenter.isLogin()) {
                    UserSettingActivity.start(context);
                } else {
                    PermissionHelper.getInstance().startLoginActivity(getContext());
                }
                break;
            case R.id.v_member_card:
                MemberCenterActivity.start(getContext());
                break;
            case R.id.v_user_login:
                handleLoginClick();
                break;
            case R.id.v_user_read_history:
                if (presenter.isLogin()) {
                    ReadHistoryActivity.start(context);
                } else {
                    PermissionHelper.getInstance().startLoginActivity(context);
                }
                break;
            case R.id.v_user_subscribe_publisher:
                if (presenter.isLogin()) {
                    LikePublishersActivity.start(context);
                } else {
                    PermissionHelper.getInstance().startLoginActivity(context);
                }
                break;
            case R.id.v_user_dislike_publisher:
                if (presenter.isLogin()) {
                    DislikePublishersActivity.start(context);
                } else {
                    PermissionHelper.getInstance().startLoginActivity(context);
                }
                break;
            case R.id.v_user_download_app:
                AppStoreHelper.openAppStore(context, "");
                break;
            case R.id.v_user_delete_cache:
                presenter.clearCache();
                break;
            case R.id.v_user_share_app:
                // Showing the dialog through the child fragment manager ties its lifecycle to this
                // fragment.
                DialogCommonShare.newInstance("", "",
                        "").show(getChildFragmentManager());
                break;
            case R.id.v_user_comment_app:
                // Unlike the download entry, this passes the running app's own package name.
                AppStoreHelper.openAppStore(context, context.getPackageName());
                break;
            case R.id.v_user_about_us:
                AboutUsActivity.start(context);
                break;
            default:
                break;
        }
    }

    /**
     * A login elsewhere triggers a fresh fetch instead of rendering the posted user directly.
     */
    @Subscriber(tag = "UserLogin")
    private void onUserLogin(SimpleUser user) {
        presenter.fetchUserInfo();
    }

    /**
     * Renders the logged-out panel and ignores the message payload.
     */
    @Subscriber(tag = "UserLogout")
    private void onUserLogout(Message message) {
        showUser(false, null);
    }

    /**
     * Renders the posted user straight away as logged in, without a fetch.
     */
    @Subscriber(tag = "UserRefresh")
    private void onUserRefresh(SimpleUser user) {
        showUser(true, user);
    }

    @Override
    public void showUser(boolean isLogin, SimpleUser user) {
        int level = isLogin ? user.getPayType() : 0;
        layoutUserLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        layoutUserNotLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);

        ivUserCenterAvatar.setMemberLevel(level);
        ImageLoadUtils.loadAvatar(getContext(), ivUserCenterAvatar.getAvatarView(), isLogin ? user.getDisplayImage() : "");
        tvUserCenterName.setText(isLogin ? user.getUsername() : "");

        // Login type 2 picks the phone icon and 1 the wechat icon. Any other value keeps the
        // transparent color, so no icon appears. When logged out, these two views are not touched
        // and keep their previous content.
        int loginTypeRes = android.R.color.transparent;
        String longTypeText = "";
        if (isLogin) {
            if (user.getLoginType() == 2) {
                loginTypeRes = R.drawable.ic_user_login_type_phone;
            } else if (user.getLoginType() == 1) {
                loginTypeRes = R.drawable.ic_user_login_type_wechat;
            }
            ivLoginType.setImageResource(loginTypeRes);
            tvLoginType.setText(longTypeText);
        }

        // Validity, days and time come from UserManager's own state, not from user; only level
        // comes from the arguments.
        vMemberCard.updateMemberState(UserManager.getInstance().isValid(), level,
                UserManager.getInstance().getValidDays(), UserManager.getInstance().getValidTime());
        vUserLogin.setText(isLogin ? "" : "");
    }

    @Override
    public void onRefresh() {
        presenter.fetchUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = null;
        this.imageLoader = null;
    }
}
