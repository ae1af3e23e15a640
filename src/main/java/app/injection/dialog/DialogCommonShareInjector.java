/*
 * Fills a DialogCommonShare's injectable fields from two providers. The presenter goes through the
 * shared base-dialog injector, and a QMUITipDialog is written to the dialog's shareManager field.
 * Each injectMembers call asks each provider for one value, presenter first, then the tip dialog.
 */
package app.injection.dialog;

import app.ui.base.BaseDialogFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.DialogSharePresenter;
import com.quavevex.reading.mvp.ui.user.dialog.DialogCommonShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogCommonShareInjector implements MembersInjector<DialogCommonShare> {
    public final Provider<DialogSharePresenter> presenterProvider;

    public final Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider;

    public DialogCommonShareInjector(Provider<DialogSharePresenter> presenterProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.shareManagerProvider = shareManagerProvider;
    }

    public static MembersInjector<DialogCommonShare> create(Provider<DialogSharePresenter> presenterProvider, Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> shareManagerProvider) {
        return new DialogCommonShareInjector(presenterProvider, shareManagerProvider);
    }

    @Override
    public void injectMembers(DialogCommonShare dialogCommonShare) {
        // The base-class presenter is set before the subclass field, and get() runs once per
        // provider per injection.
        BaseDialogFragment_MembersInjector.injectPresenter(dialogCommonShare, presenterProvider.get());
        injectShareManager(dialogCommonShare, shareManagerProvider.get());
    }

    /**
     * This is a plain field write, so it can also be called directly with any tip dialog,
     * bypassing the provider.
     */
    public static void injectShareManager(DialogCommonShare dialogCommonShare, com.qmuiteam.qmui.widget.dialog.QMUITipDialog shareManager) {
        dialogCommonShare.shareManager = shareManager;
    }
}
