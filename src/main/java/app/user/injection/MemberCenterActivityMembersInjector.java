package app.user.injection;

import app.ui.base.BaseActivity_MembersInjector;

import c.l.a.k.w.g_2;

import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a MemberCenterActivity's presenter and its g_2 helper from two providers.
 */
public final class MemberCenterActivityMembersInjector implements MembersInjector<MemberCenterActivity> {

    public final Provider<MemberCenterPresenter> presenterProvider;
    public final Provider<g_2> helperProvider;

    public MemberCenterActivityMembersInjector(Provider<MemberCenterPresenter> presenter, Provider<g_2> helper) {
        this.presenterProvider = presenter;
        this.helperProvider = helper;
    }

    public static MembersInjector<MemberCenterActivity> create(Provider<MemberCenterPresenter> presenter, Provider<g_2> helperProvider) {
        return new MemberCenterActivityMembersInjector(presenter, helperProvider);
    }

    /**
     * The presenter is set first through the base activity injector. Each call asks both providers
     * again.
     */
    @Override
    public void injectMembers(MemberCenterActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    /**
     * The g_2 helper is stored in loadingDialog. That field must stay public and typed to accept
     * g_2.
     */
    public static void injectHelper(MemberCenterActivity instance, g_2 helper) {
        instance.loadingDialog = helper;
    }
}
