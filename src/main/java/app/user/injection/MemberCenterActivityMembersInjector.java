/*
 * Wires a MemberCenterActivity from two providers. injectMembers gets a presenter and passes it to
 * BaseActivity_MembersInjector.injectPresenter, and then gets a QMUITipDialog and passes it to
 * injectHelper. Each injection calls get() again. Whether two activities share one dialog
 * therefore depends only on how the QMUITipDialog provider is scoped.
 */
package app.user.injection;

import app.ui.base.BaseActivity_MembersInjector;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a MemberCenterActivity's presenter and its QMUITipDialog helper from two providers.
 */
public final class MemberCenterActivityMembersInjector implements MembersInjector<MemberCenterActivity> {

    public final Provider<MemberCenterPresenter> presenterProvider;
    public final Provider<QMUITipDialog> helperProvider;

    public MemberCenterActivityMembersInjector(Provider<MemberCenterPresenter> presenter, Provider<QMUITipDialog> helper) {
        this.presenterProvider = presenter;
        this.helperProvider = helper;
    }

    /**
     * Argument order matches the constructor: the presenter provider comes first, then the dialog
     * provider.
     */
    public static MembersInjector<MemberCenterActivity> create(Provider<MemberCenterPresenter> presenter, Provider<QMUITipDialog> helperProvider) {
        return new MemberCenterActivityMembersInjector(presenter, helperProvider);
    }

    @Override
    public void injectMembers(MemberCenterActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    /**
     * The QMUITipDialog helper is stored in loadingDialog. That field must stay public and typed to accept
     * QMUITipDialog.
     */
    public static void injectHelper(MemberCenterActivity instance, QMUITipDialog helper) {
        instance.loadingDialog = helper;
    }
}
