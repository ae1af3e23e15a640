/*
 * Assigns the rxErrorHandler field of an existing DialogSharePresenter. injectMembers() pulls the
 * handler from the stored provider and delegates to the static injectRxErrorHandler().
 * DialogSharePresenterFactory reuses that static method in its get().
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.DialogSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogSharePresenterMembersInjector implements MembersInjector<DialogSharePresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;

    public DialogSharePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    public static MembersInjector<DialogSharePresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new DialogSharePresenterMembersInjector(rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(DialogSharePresenter instance) {
        // The handler is fetched from the provider anew for each instance injected, rather than
        // cached in this object.
        injectRxErrorHandler(instance, rxErrorHandler.get());
    }

    /**
     * Direct field write from another package, so rxErrorHandler must stay public.
     */
    public static void injectRxErrorHandler(DialogSharePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
