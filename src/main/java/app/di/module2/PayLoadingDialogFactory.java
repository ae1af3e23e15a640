/*
 * Creates the payment dialog's loading dialog: get() resolves the OrderContract.OrderView from the
 * provider, hands it to PayDialogModule.provideLoadingDialog and throws NullPointerException with
 * the given message if the result is null.
 */
package app.di.module2;

import app.mvp.contract.OrderContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayLoadingDialogFactory implements Factory<QMUITipDialog> {
    public final Provider<OrderContract.OrderView> provider;

    public PayLoadingDialogFactory(Provider<OrderContract.OrderView> provider) {
        this.provider = provider;
    }

    @Override
    public QMUITipDialog get() {
        return provideLoadingDialog(provider.get());
    }

    public static PayLoadingDialogFactory create(Provider<OrderContract.OrderView> provider) {
        // Each call wraps the given provider in a new factory; nothing is shared between them.
        return new PayLoadingDialogFactory(provider);
    }

    public static QMUITipDialog provideLoadingDialog(OrderContract.OrderView view) {
        return Preconditions.checkNotNull(PayDialogModule.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
