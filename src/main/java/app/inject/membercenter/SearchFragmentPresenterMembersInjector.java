/*
 * Assigns the error handler on an existing SearchFragmentPresenter. injectMembers() reads the
 * stored provider and delegates to the static injectRxErrorHandler(), which the factory also calls
 * after construction.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFragmentPresenterMembersInjector implements MembersInjector<SearchFragmentPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;

    public SearchFragmentPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    public static MembersInjector<SearchFragmentPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new SearchFragmentPresenterMembersInjector(rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(SearchFragmentPresenter instance) {
        // The provider is consulted on every call rather than once, so separately injected
        // instances may receive different handlers if the provider returns new ones.
        injectRxErrorHandler(instance, rxErrorHandler.get());
    }

    public static void injectRxErrorHandler(SearchFragmentPresenter instance, RxErrorHandler errorHandler) {
        // The value is written to the field named errorHandler, not one named rxErrorHandler.
        instance.errorHandler = errorHandler;
    }
}
