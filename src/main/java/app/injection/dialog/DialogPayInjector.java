/*
 * Injects a DialogPay the same way: the presenter goes through the base-dialog injector, and a
 * QMUITipDialog goes into its shareManager field. The two providers are read once each per
 * injectMembers call, in that order.
 */
package app.injection.dialog;

import app.ui.base.BaseDialogFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.DialogPayPresenter;
import com.quavevex.reading.mvp.ui.user.dialog.DialogPay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogPayInjector implements MembersInjector<DialogPay> {
    public final Provider<DialogPayPresenter> presenterProvider;

    public final Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider;

    public DialogPayInjector(Provider<DialogPayPresenter> presenterProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.shareManagerProvider = shareManagerProvider;
    }

    public static MembersInjector<DialogPay> create(Provider<DialogPayPresenter> presenterProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        return new DialogPayInjector(presenterProvider, shareManagerProvider);
    }

    @Override
    public void injectMembers(DialogPay dialog) {
        // The presenter is set through the base class first, then the dialog's own field.
        BaseDialogFragment_MembersInjector.injectPresenter(dialog, presenterProvider.get());
        injectShareManager(dialog, shareManagerProvider.get());
    }

    /**
     * This does no null check, so a null tip dialog is stored as is.
     */
    public static void injectShareManager(DialogPay dialog, com.qmuiteam.qmui.widget.dialog.QMUITipDialog shareManager) {
        dialog.shareManager = shareManager;
    }
}
