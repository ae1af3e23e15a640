/*
 * Builds the share dialog's loading dialog: get() fetches the ContextContract.ContextView from the
 * provider when called, passes it to ShareModule.provideLoadingDialog and rejects a null result.
 */
package app.di.module2;

import app.mvp.contract.ContextContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareLoadingDialogFactory implements Factory<QMUITipDialog> {
    /**
     * Held as a provider so the view is looked up on each get() call, not when the factory is
     * built.
     */
    public final Provider<ContextContract.ContextView> provider;

    public ShareLoadingDialogFactory(Provider<ContextContract.ContextView> provider) {
        this.provider = provider;
    }

    @Override
    public QMUITipDialog get() {
        return provideLoadingDialog(provider.get());
    }

    public static ShareLoadingDialogFactory create(Provider<ContextContract.ContextView> provider) {
        return new ShareLoadingDialogFactory(provider);
    }

    public static QMUITipDialog provideLoadingDialog(ContextContract.ContextView view) {
        return Preconditions.checkNotNull(ShareModule.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
