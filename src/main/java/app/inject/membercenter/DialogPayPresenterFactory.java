/*
 * Builds a DialogPayPresenter for Dagger. get() takes an order model and an order view from their
 * providers and passes them to the constructor. It then sets the presenter's rxErrorHandler
 * through DialogPayPresenterMembersInjector and returns the presenter. create() only wraps three
 * providers, and newInstance() runs the constructor alone, so a caller using it must inject the
 * handler itself.
 */
package app.inject.membercenter;

import app.mvp.contract.OrderContract;

import com.quavevex.reading.mvp.presenter.DialogPayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogPayPresenterFactory implements Factory<DialogPayPresenter> {
    /**
     * Supplies the OrderContract.OrderModel that becomes the first constructor argument in get().
     */
    public final Provider<OrderContract.OrderModel> model;
    public final Provider<OrderContract.OrderView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;

    public DialogPayPresenterFactory(Provider<OrderContract.OrderModel> modelProvider, Provider<OrderContract.OrderView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    @Override
    public DialogPayPresenter get() {
        // Each call builds a new presenter with `new`, and the model and view providers are each
        // read once here.
        DialogPayPresenter presenter = new DialogPayPresenter(model.get(), view.get());
        // The handler is written only after the constructor returns, so code inside the
        // DialogPayPresenter constructor cannot rely on rxErrorHandler yet.
        DialogPayPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        return presenter;
    }

    public static DialogPayPresenterFactory create(Provider<OrderContract.OrderModel> modelProvider, Provider<OrderContract.OrderView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new DialogPayPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    /**
     * This bypasses every provider and sets no field, so rxErrorHandler stays unset until
     * injectRxErrorHandler is called.
     */
    public static DialogPayPresenter newInstance(OrderContract.OrderModel model, OrderContract.OrderView view) {
        return new DialogPayPresenter(model, view);
    }
}
