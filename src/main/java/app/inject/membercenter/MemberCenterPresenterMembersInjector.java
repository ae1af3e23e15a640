/*
 * Dagger members injector for MemberCenterPresenter with a single field, errorHandler, filled from
 * an RxErrorHandler Provider. MemberCenterPresenterFactory.get() calls the static
 * injectErrorHandler after constructing the presenter. injectMembers does the same assignment with
 * a value taken from the Provider on each call.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberCenterPresenterMembersInjector implements MembersInjector<MemberCenterPresenter> {
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public MemberCenterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(MemberCenterPresenter instance) {
        instance.errorHandler = errorHandlerProvider.get();
    }

    public static MembersInjector<MemberCenterPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new MemberCenterPresenterMembersInjector(errorHandlerProvider);
    }

    public static void injectErrorHandler(MemberCenterPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
