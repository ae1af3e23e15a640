/*
 * Builds a SearchHistoryPresenter for Dagger. get() constructs it from a SearchHistoryModel2 and a
 * SearchHistoryView. It then sets the error handler and a SupportQuickAdapter through
 * SearchHistoryPresenterMembersInjector. create() only stores the four providers, and
 * newInstance() builds the presenter with neither member set.
 */
package app.inject.membercenter;

import app.mvp.contract.SearchHistoryContract;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchHistoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryPresenter> {
    public final Provider<SearchHistoryContract.SearchHistoryModel2> model;
    public final Provider<SearchHistoryContract.SearchHistoryView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Supplies the SupportQuickAdapter that injectAdapter stores in the presenter's historyAdapter
     * field.
     */
    public final Provider<SupportQuickAdapter> adapter;

    public SearchHistoryPresenterFactory(Provider<SearchHistoryContract.SearchHistoryModel2> modelProvider, Provider<SearchHistoryContract.SearchHistoryView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<SupportQuickAdapter> adapterProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.adapter = adapterProvider;
    }

    @Override
    public SearchHistoryPresenter get() {
        // A new presenter is created on every call, with the model and view read before any member
        // provider.
        SearchHistoryPresenter presenter = new SearchHistoryPresenter(model.get(), view.get());
        // The error handler is set first and the adapter second. Both assignments happen after the
        // constructor returns, so neither is visible inside it.
        SearchHistoryPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        SearchHistoryPresenterMembersInjector.injectAdapter(presenter, adapter.get());
        return presenter;
    }

    public static SearchHistoryPresenterFactory create(Provider<SearchHistoryContract.SearchHistoryModel2> modelProvider, Provider<SearchHistoryContract.SearchHistoryView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<SupportQuickAdapter> adapterProvider) {
        return new SearchHistoryPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, adapterProvider);
    }

    /**
     * Skips both injections, so errorHandler and historyAdapter stay unassigned until
     * SearchHistoryPresenterMembersInjector runs on the result.
     */
    public static SearchHistoryPresenter newInstance(SearchHistoryContract.SearchHistoryModel2 model, SearchHistoryContract.SearchHistoryView view) {
        return new SearchHistoryPresenter(model, view);
    }
}
