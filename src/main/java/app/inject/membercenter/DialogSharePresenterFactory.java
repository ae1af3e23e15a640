/*
 * Builds a DialogSharePresenter for Dagger. get() passes a ContextContract.ContextPresenter and a
 * ContextContract.ContextView from their providers to the constructor. It then sets rxErrorHandler
 * through DialogSharePresenterMembersInjector before returning. create() only stores the three
 * providers, and newInstance() constructs without setting the handler.
 */
package app.inject.membercenter;

import app.mvp.contract.ContextContract;

import com.quavevex.reading.mvp.presenter.DialogSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogSharePresenterFactory implements Factory<DialogSharePresenter> {
    /**
     * Despite the field name, this provider yields a ContextContract.ContextPresenter, and get()
     * passes it as the first constructor argument.
     */
    public final Provider<ContextContract.ContextPresenter> model;
    public final Provider<ContextContract.ContextView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;

    public DialogSharePresenterFactory(Provider<ContextContract.ContextPresenter> modelProvider, Provider<ContextContract.ContextView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
    }

    @Override
    public DialogSharePresenter get() {
        // Each get() call creates a separate presenter, reading the model and view providers once
        // each.
        DialogSharePresenter presenter = new DialogSharePresenter(model.get(), view.get());
        // The handler is set after construction, so the DialogSharePresenter constructor runs
        // before rxErrorHandler has a value.
        DialogSharePresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        return presenter;
    }

    public static DialogSharePresenterFactory create(Provider<ContextContract.ContextPresenter> modelProvider, Provider<ContextContract.ContextView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new DialogSharePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    /**
     * Only constructor arguments are supplied here, so rxErrorHandler must be set afterwards
     * through the members injector.
     */
    public static DialogSharePresenter newInstance(ContextContract.ContextPresenter model, ContextContract.ContextView view) {
        return new DialogSharePresenter(model, view);
    }
}
