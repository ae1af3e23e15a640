/*
 * Gives a SplashActivity its presenter. injectMembers takes one SplashPresenter from the provider
 * on each call and passes it to BaseActivity_MembersInjector.injectPresenter, which does the
 * actual field assignment.
 */
package app.splash.injection;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.mvp.presenter.SplashPresenter;
import com.quavevex.reading.mvp.ui.splash.activity.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

    public final Provider<SplashPresenter> presenterProvider;

    public SplashActivityMembersInjector(Provider<SplashPresenter> presenter) {
        this.presenterProvider = presenter;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
        return new SplashActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
