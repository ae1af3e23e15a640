package app.main.injector;

import app.ui.base.BaseFragment_MembersInjector;

import c.j.a.d.e.c_2;
import c.l.a.k.w.g_2;

import com.quavevex.reading.mvp.presenter.MainUserPresenter;
import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragmentInjector implements MembersInjector<UserFragment> {
    public final Provider<MainUserPresenter> presenterProvider;
    public final Provider<c_2> helperProvider;
    public final Provider<g_2> serviceProvider;

    public UserFragmentInjector(Provider<MainUserPresenter> presenterProvider,
                              Provider<c_2> helperProvider,
                              Provider<g_2> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(UserFragment instance) {
        // Presenter first through the base injector, then the two fragment fields, each from its
        // own provider's get().
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
        injectService(instance, serviceProvider.get());
    }

    public static MembersInjector<UserFragment> create(Provider<MainUserPresenter> presenterProvider,
                                                       Provider<c_2> helperProvider,
                                                       Provider<g_2> serviceProvider) {
        return new UserFragmentInjector(presenterProvider, helperProvider, serviceProvider);
    }

    /**
     * Stores the c_2 value into the imageLoader field, which must stay accessible from this
     * package.
     */
    public static void injectHelper(UserFragment instance, c_2 helper) {
        instance.imageLoader = helper;
    }

    /**
     * Stores the g_2 value into the loadingDialog field.
     */
    public static void injectService(UserFragment instance, g_2 service) {
        instance.loadingDialog = service;
    }
}
