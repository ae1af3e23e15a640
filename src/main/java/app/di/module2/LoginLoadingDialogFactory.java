/*
 * Builds the login screen's loading dialog on demand: the view is fetched from the stored provider
 * only when get() runs, then LoginModule.provideLoadingDialog creates the dialog and a null result
 * is rejected.
 */
package app.di.module2;

import app.mvp.contract.LoginContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginLoadingDialogFactory implements Factory<QMUITipDialog> {
    /**
     * A provider is kept instead of a view so the factory can exist before the view is available.
     */
    public final Provider<LoginContract.LoginView> provider;

    public LoginLoadingDialogFactory(Provider<LoginContract.LoginView> provider) {
        this.provider = provider;
    }

    @Override
    public QMUITipDialog get() {
        return provideLoadingDialog(provider.get());
    }

    public static LoginLoadingDialogFactory create(Provider<LoginContract.LoginView> provider) {
        return new LoginLoadingDialogFactory(provider);
    }

    public static QMUITipDialog provideLoadingDialog(LoginContract.LoginView view) {
        return Preconditions.checkNotNull(LoginModule.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
