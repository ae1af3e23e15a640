/*
 * Fills a UserSettingFragment's fields from four providers. The presenter is set through the
 * shared base-fragment injector. An RxPermissions, an ImageLoader and a QMUITipDialog are then
 * written to the fragment's rxPermissions, imageLoader and loadingDialog fields. The provider and
 * method names do not match those fields, so follow the assignments, not the names, when changing
 * them.
 */
package app.injection.setting;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingFragmentInjector implements MembersInjector<UserSettingFragment> {
    public final Provider<UserSettingPresenter> presenterProvider;

    public final Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Supplies the ImageLoader that injectDataManager stores in the fragment's imageLoader field.
     */
    public final Provider<com.jess.arms.http.imageloader.ImageLoader> dataManagerProvider;

    /**
     * Supplies the tip dialog that ends up in the fragment's loadingDialog field.
     */
    public final Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider;

    public UserSettingFragmentInjector(Provider<UserSettingPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> dataManagerProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.shareManagerProvider = shareManagerProvider;
    }

    public static MembersInjector<UserSettingFragment> create(Provider<UserSettingPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> dataManagerProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        return new UserSettingFragmentInjector(presenterProvider, rxPermissionsProvider, dataManagerProvider, shareManagerProvider);
    }

    @Override
    public void injectMembers(UserSettingFragment fragment) {
        // Order is presenter, permissions, image loader, then dialog, and each provider's get()
        // runs exactly once per call.
        BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
        injectRxPermissions(fragment, rxPermissionsProvider.get());
        injectDataManager(fragment, dataManagerProvider.get());
        injectShareManager(fragment, shareManagerProvider.get());
    }

    public static void injectRxPermissions(UserSettingFragment fragment, RxPermissions rxPermissions) {
        fragment.rxPermissions = rxPermissions;
    }

    /**
     * The value lands in imageLoader; no field named dataManager is touched.
     */
    public static void injectDataManager(UserSettingFragment fragment, com.jess.arms.http.imageloader.ImageLoader dataManager) {
        fragment.imageLoader = dataManager;
    }

    /**
     * Writes loadingDialog, so a fragment reading a shareManager field would not see this value.
     */
    public static void injectShareManager(UserSettingFragment fragment, com.qmuiteam.qmui.widget.dialog.QMUITipDialog shareManager) {
        fragment.loadingDialog = shareManager;
    }
}
