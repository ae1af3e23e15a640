/*
 * Sets two fields on an existing SearchHistoryPresenter: errorHandler and historyAdapter.
 * injectMembers() reads each stored provider and passes the value to a static setter.
 * SearchHistoryPresenterFactory calls those setters directly after construction.
 */
package app.inject.membercenter;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHistoryPresenterMembersInjector implements MembersInjector<SearchHistoryPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<SupportQuickAdapter> adapter;

    public SearchHistoryPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<SupportQuickAdapter> adapterProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.adapter = adapterProvider;
    }

    public static MembersInjector<SearchHistoryPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<SupportQuickAdapter> adapterProvider) {
        return new SearchHistoryPresenterMembersInjector(rxErrorHandlerProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchHistoryPresenter instance) {
        // Both providers are read on every call in this order, so if the adapter provider throws,
        // errorHandler has already been written.
        injectRxErrorHandler(instance, rxErrorHandler.get());
        injectAdapter(instance, adapter.get());
    }

    public static void injectRxErrorHandler(SearchHistoryPresenter instance, RxErrorHandler errorHandler) {
        // The value from the rxErrorHandler provider is stored in the presenter field
        // errorHandler.
        instance.errorHandler = errorHandler;
    }

    public static void injectAdapter(SearchHistoryPresenter instance, SupportQuickAdapter adapter) {
        // The adapter is stored under the field name historyAdapter, and the supplied reference is
        // assigned as is.
        instance.historyAdapter = adapter;
    }
}
