/*
 * Builds a SearchFragmentPresenter for Dagger. get() passes a SearchModel and a SearchView from
 * their providers to the constructor. It then sets the error handler through
 * SearchFragmentPresenterMembersInjector. create() stores the three providers, and newInstance()
 * constructs a presenter without setting the handler.
 */
package app.inject.membercenter;

import app.mvp.contract.SearchContract;

import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFragmentPresenterFactory implements Factory<SearchFragmentPresenter> {
    public final Provider<SearchContract.SearchModel> model;
    public final Provider<SearchContract.SearchView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;

    public SearchFragmentPresenterFactory(Provider<SearchContract.SearchModel> modelProvider, Provider<SearchContract.SearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    @Override
    public SearchFragmentPresenter get() {
        // Each call produces a new presenter, built from values read once per call from the model
        // and view providers.
        SearchFragmentPresenter presenter = new SearchFragmentPresenter(model.get(), view.get());
        // The error handler is assigned only after construction, so the SearchFragmentPresenter
        // constructor cannot see it.
        SearchFragmentPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        return presenter;
    }

    public static SearchFragmentPresenterFactory create(Provider<SearchContract.SearchModel> modelProvider, Provider<SearchContract.SearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new SearchFragmentPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    /**
     * No handler is injected here, so SearchFragmentPresenterMembersInjector.injectRxErrorHandler
     * must be applied before the presenter relies on errorHandler.
     */
    public static SearchFragmentPresenter newInstance(SearchContract.SearchModel model, SearchContract.SearchView view) {
        return new SearchFragmentPresenter(model, view);
    }
}
