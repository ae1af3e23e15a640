/*
 * Sets the error handler on an existing PublisherFollowPresenter. injectMembers() reads the stored
 * provider and passes the handler to the static injectRxErrorHandler(), which the factory also
 * calls right after construction.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherFollowPresenterMembersInjector implements MembersInjector<PublisherFollowPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;

    public PublisherFollowPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    public static MembersInjector<PublisherFollowPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new PublisherFollowPresenterMembersInjector(rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(PublisherFollowPresenter instance) {
        // The provider is read on each call, so each instance injected receives the handler
        // current at that time.
        injectRxErrorHandler(instance, rxErrorHandler.get());
    }

    public static void injectRxErrorHandler(PublisherFollowPresenter instance, RxErrorHandler errorHandler) {
        // The method is named after rxErrorHandler, but it writes the presenter field named
        // errorHandler.
        instance.errorHandler = errorHandler;
    }
}
