/*
 * Dagger members injector for PhoneLoginFragment, fed by three Providers. injectMembers passes the
 * LoginPresenter to BaseFragment_MembersInjector.injectPresenter, then assigns loadingDialog and
 * permissions with one get() per Provider. The static helpers set one field from a value already
 * in hand, and create only wraps the Providers.
 */
package app.inject.login;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.login.fragment.PhoneLoginFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginFragmentMembersInjector implements MembersInjector<PhoneLoginFragment> {
    public final Provider<LoginPresenter> loginPresenterProvider;
    /**
     * Supplies the QMUITipDialog stored in loadingDialog, the field injectCallback also writes.
     */
    public final Provider<QMUITipDialog> callbackProvider;
    /**
     * The RxPermissions from this Provider goes into the fragment's field named permissions, not
     * rxPermissions; injectRxPermissions writes that same field.
     */
    public final Provider<RxPermissions> rxPermissionsProvider;

    public PhoneLoginFragmentMembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
        this.callbackProvider = callbackProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public void injectMembers(PhoneLoginFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
        instance.loadingDialog = callbackProvider.get();
        instance.permissions = rxPermissionsProvider.get();
    }

    public static MembersInjector<PhoneLoginFragment> create(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new PhoneLoginFragmentMembersInjector(loginPresenterProvider, callbackProvider, rxPermissionsProvider);
    }

    public static void injectCallback(PhoneLoginFragment instance, QMUITipDialog callback) {
        instance.loadingDialog = callback;
    }

    public static void injectRxPermissions(PhoneLoginFragment instance, RxPermissions rxPermissions) {
        instance.permissions = rxPermissions;
    }
}
