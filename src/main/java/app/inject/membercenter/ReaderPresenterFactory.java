/*
 * Builds a ReaderPresenter for Dagger. get() constructs it from a ReadArticleModel and a
 * ReadArticleView. It then sets the error handler, an AppManager and the Application through
 * ReaderPresenterMembersInjector before returning. create() only holds the five providers, and
 * newInstance() performs construction without any member injection.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import app.mvp.contract.ReadArticleContract;

import com.quavevex.reading.mvp.presenter.ReaderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReaderPresenterFactory implements Factory<ReaderPresenter> {
    public final Provider<ReadArticleContract.ReadArticleModel> model;
    public final Provider<ReadArticleContract.ReadArticleView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Supplies the AppManager that injectDataManager stores in ReaderPresenter's appManager field.
     */
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;

    public ReaderPresenterFactory(Provider<ReadArticleContract.ReadArticleModel> modelProvider, Provider<ReadArticleContract.ReadArticleView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
    }

    @Override
    public ReaderPresenter get() {
        // Every call yields a new ReaderPresenter, and the model and view providers are each read
        // once.
        ReaderPresenter presenter = new ReaderPresenter(model.get(), view.get());
        // Injection happens in order: error handler, appManager, application. An exception from
        // any provider ends get() without returning the presenter.
        ReaderPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        ReaderPresenterMembersInjector.injectDataManager(presenter, dataManager.get());
        ReaderPresenterMembersInjector.injectApplication(presenter, application.get());
        return presenter;
    }

    public static ReaderPresenterFactory create(Provider<ReadArticleContract.ReadArticleModel> modelProvider, Provider<ReadArticleContract.ReadArticleView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        return new ReaderPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, dataManagerProvider, applicationProvider);
    }

    /**
     * Leaves errorHandler, appManager and application unassigned, so
     * ReaderPresenterMembersInjector must run on the result before those fields are used.
     */
    public static ReaderPresenter newInstance(ReadArticleContract.ReadArticleModel model, ReadArticleContract.ReadArticleView view) {
        return new ReaderPresenter(model, view);
    }
}
