/*
 * Sets the rxErrorHandler field on a DialogPayPresenter that already exists. injectMembers() reads
 * the handler from the stored provider and passes it to the static injectRxErrorHandler().
 * DialogPayPresenterFactory also calls that static method directly after construction.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.DialogPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogPayPresenterMembersInjector implements MembersInjector<DialogPayPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;

    public DialogPayPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    public static MembersInjector<DialogPayPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new DialogPayPresenterMembersInjector(rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(DialogPayPresenter instance) {
        // The provider is queried on every call, so each instance gets whatever handler the
        // provider returns at that moment.
        injectRxErrorHandler(instance, rxErrorHandler.get());
    }

    /**
     * Direct field write from another package, so rxErrorHandler must stay public.
     */
    public static void injectRxErrorHandler(DialogPayPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
