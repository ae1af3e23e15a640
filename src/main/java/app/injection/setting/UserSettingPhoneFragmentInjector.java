/*
 * Fills a UserSettingPhoneFragment's fields from three providers. The presenter is set through the
 * base-fragment injector, then an RxPermissions goes into rxPermissions and a QMUITipDialog into
 * loadingDialog. Each provider is read once per injectMembers call.
 */
package app.injection.setting;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingPhoneFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingPhoneFragmentInjector implements MembersInjector<UserSettingPhoneFragment> {

    public final Provider<UserSettingPresenter> presenterProvider;

    public final Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Its QMUITipDialog is written to the fragment's loadingDialog field.
     */
    public final Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider;

    public UserSettingPhoneFragmentInjector(Provider<UserSettingPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.shareManagerProvider = shareManagerProvider;
    }

    public static MembersInjector<UserSettingPhoneFragment> create(Provider<UserSettingPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        return new UserSettingPhoneFragmentInjector(presenterProvider, rxPermissionsProvider, shareManagerProvider);
    }

    @Override
    public void injectMembers(UserSettingPhoneFragment fragment) {
        // The base-class presenter comes first, then permissions, then the dialog.
        BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
        injectRxPermissions(fragment, rxPermissionsProvider.get());
        injectShareManager(fragment, shareManagerProvider.get());
    }

    public static void injectRxPermissions(UserSettingPhoneFragment fragment, RxPermissions rxPermissions) {
        fragment.rxPermissions = rxPermissions;
    }

    /**
     * This is a plain field write, so the fragment holds whatever instance the provider returned.
     */
    public static void injectShareManager(UserSettingPhoneFragment fragment, com.qmuiteam.qmui.widget.dialog.QMUITipDialog shareManager) {
        fragment.loadingDialog = shareManager;
    }
}
