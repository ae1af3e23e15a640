/*
 * Dagger members injector that fills a DialogLoginFragment from three Providers. injectMembers
 * sets the LoginPresenter through BaseFragment_MembersInjector.injectPresenter, then writes
 * loadingDialog and rxPermissions. Each Provider's get() is called once per injection. The static
 * inject helpers each write one field from a value the caller already holds.
 */
package app.inject.login;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.login.fragment.DialogLoginFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialogFragmentMembersInjector implements MembersInjector<DialogLoginFragment> {
    public final Provider<LoginPresenter> loginPresenterProvider;
    /**
     * Supplies the QMUITipDialog that is stored in loadingDialog; injectCallback writes that same
     * field.
     */
    public final Provider<QMUITipDialog> callbackProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public LoginDialogFragmentMembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
        this.callbackProvider = callbackProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public void injectMembers(DialogLoginFragment instance) {
        // Whether get() returns a fresh or a shared object depends on how the binding is scoped,
        // not on this class.
        BaseFragment_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
        instance.loadingDialog = callbackProvider.get();
        instance.rxPermissions = rxPermissionsProvider.get();
    }

    /**
     * create only wraps the three Providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<DialogLoginFragment> create(Provider<LoginPresenter> loginPresenterProvider, Provider<QMUITipDialog> callbackProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new LoginDialogFragmentMembersInjector(loginPresenterProvider, callbackProvider, rxPermissionsProvider);
    }

    public static void injectCallback(DialogLoginFragment instance, QMUITipDialog callback) {
        instance.loadingDialog = callback;
    }

    public static void injectRxPermissions(DialogLoginFragment instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
