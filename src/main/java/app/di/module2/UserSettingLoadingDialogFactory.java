/*
 * Supplies the user settings screen's loading dialog: on each get() it resolves the
 * VerifyContract.VerifyView from the provider and delegates to
 * UserSettingModule.provideLoadingDialog, rejecting null.
 */
package app.di.module2;

import app.mvp.contract.VerifyContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingLoadingDialogFactory implements Factory<QMUITipDialog> {
    public final Provider<VerifyContract.VerifyView> provider;

    public UserSettingLoadingDialogFactory(Provider<VerifyContract.VerifyView> provider) {
        // Stores only the provider, so building this factory does not touch the view.
        this.provider = provider;
    }

    @Override
    public QMUITipDialog get() {
        return provideLoadingDialog(provider.get());
    }

    public static UserSettingLoadingDialogFactory create(Provider<VerifyContract.VerifyView> provider) {
        // A new factory per call because each wraps a caller-supplied provider.
        return new UserSettingLoadingDialogFactory(provider);
    }

    public static QMUITipDialog provideLoadingDialog(VerifyContract.VerifyView view) {
        return Preconditions.checkNotNull(UserSettingModule.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
