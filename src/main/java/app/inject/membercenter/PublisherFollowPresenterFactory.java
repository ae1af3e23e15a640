/*
 * Builds a PublisherFollowPresenter for Dagger. get() gives the constructor a
 * FollowContract.FollowModel and a FollowView from their providers. It then writes the error
 * handler through PublisherFollowPresenterMembersInjector and returns the result. newInstance()
 * stops after construction, and create() only keeps the providers for later get() calls.
 */
package app.inject.membercenter;

import app.mvp.contract.FollowContract;

import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherFollowPresenterFactory implements Factory<PublisherFollowPresenter> {
    public final Provider<FollowContract.FollowModel> model;
    public final Provider<FollowContract.FollowView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;

    public PublisherFollowPresenterFactory(Provider<FollowContract.FollowModel> modelProvider, Provider<FollowContract.FollowView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    @Override
    public PublisherFollowPresenter get() {
        // Every call returns a new presenter, and the model and view providers are each consulted
        // once per call.
        PublisherFollowPresenter presenter = new PublisherFollowPresenter(model.get(), view.get());
        // Injection follows construction, so the error handler is absent while the
        // PublisherFollowPresenter constructor runs.
        PublisherFollowPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        return presenter;
    }

    public static PublisherFollowPresenterFactory create(Provider<FollowContract.FollowModel> modelProvider, Provider<FollowContract.FollowView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new PublisherFollowPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    /**
     * The error handler is left unset here, and a caller must run
     * PublisherFollowPresenterMembersInjector.injectRxErrorHandler before relying on it.
     */
    public static PublisherFollowPresenter newInstance(FollowContract.FollowModel model, FollowContract.FollowView view) {
        return new PublisherFollowPresenter(model, view);
    }
}
