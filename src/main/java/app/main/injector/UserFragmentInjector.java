/*
 * Dagger members injector for UserFragment. It holds three providers. On injectMembers it sets the
 * presenter through the base-fragment injector, then the image loader and the loading dialog
 * through the static helpers below. Each helper assigns a single field and can also be called
 * alone.
 */
package app.main.injector;

import app.ui.base.BaseFragment_MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.mvp.presenter.MainUserPresenter;
import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragmentInjector implements MembersInjector<UserFragment> {
    public final Provider<MainUserPresenter> presenterProvider;
    /**
     * helperProvider supplies the ImageLoader and serviceProvider supplies the QMUITipDialog. Each
     * is read once per injectMembers call.
     */
    public final Provider<ImageLoader> helperProvider;
    public final Provider<QMUITipDialog> serviceProvider;

    public UserFragmentInjector(Provider<MainUserPresenter> presenterProvider,
                              Provider<ImageLoader> helperProvider,
                              Provider<QMUITipDialog> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(UserFragment instance) {
        // The order is presenter, then image loader, then dialog. A provider that throws stops the
        // later fields from being set.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
        injectService(instance, serviceProvider.get());
    }

    /**
     * Static factory taking the providers in the same order as the constructor: presenter, image
     * loader, dialog.
     */
    public static MembersInjector<UserFragment> create(Provider<MainUserPresenter> presenterProvider,
                                                       Provider<ImageLoader> helperProvider,
                                                       Provider<QMUITipDialog> serviceProvider) {
        return new UserFragmentInjector(presenterProvider, helperProvider, serviceProvider);
    }

    /**
     * Stores the ImageLoader value into the imageLoader field, which must stay accessible from this
     * package.
     */
    public static void injectHelper(UserFragment instance, ImageLoader helper) {
        instance.imageLoader = helper;
    }

    /**
     * Stores the QMUITipDialog value into the loadingDialog field.
     */
    public static void injectService(UserFragment instance, QMUITipDialog service) {
        instance.loadingDialog = service;
    }
}
