/*
 * Dagger members injector for LoginMainFragment, built from three Providers. injectMembers hands
 * the LoginPresenter to BaseFragment_MembersInjector.injectPresenter and then assigns
 * loadingDialog and rxPermissions, calling get() on each Provider once per call. create wraps the
 * Providers without fetching anything. The static helpers each set a single field from a value
 * already in hand.
 */
package app.inject.login;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.login.fragment.LoginMainFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMainFragmentMembersInjector implements MembersInjector<LoginMainFragment> {
    public final Provider<LoginPresenter> loginPresenterProvider;
    /**
     * Its QMUITipDialog ends up in loadingDialog, the same field injectCallback sets.
     */
    public final Provider<QMUITipDialog> callbackProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public LoginMainFragmentMembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
        this.callbackProvider = callbackProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public void injectMembers(LoginMainFragment instance) {
        // Each call pulls values from the Providers again, so injecting twice reassigns
        // loadingDialog and rxPermissions with whatever the bindings return then.
        BaseFragment_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
        instance.loadingDialog = callbackProvider.get();
        instance.rxPermissions = rxPermissionsProvider.get();
    }

    public static MembersInjector<LoginMainFragment> create(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new LoginMainFragmentMembersInjector(loginPresenterProvider, callbackProvider, rxPermissionsProvider);
    }

    public static void injectCallback(LoginMainFragment instance, QMUITipDialog callback) {
        instance.loadingDialog = callback;
    }

    public static void injectRxPermissions(LoginMainFragment instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
