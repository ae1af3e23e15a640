/*
 * Builds a PublisherResourcePresenter for Dagger. get() passes an ArticleContract.ArticleModel and
 * an ArticleView to the constructor. It then sets the error handler, an AppManager and the
 * Application through PublisherResourcePresenterMembersInjector. create() just stores the five
 * providers, and newInstance() builds the presenter while leaving those three members unset.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherResourcePresenterFactory implements Factory<PublisherResourcePresenter> {
    /**
     * Although the presenter is for publisher resources, its model comes from ArticleContract, and
     * this provider feeds the constructor's first argument.
     */
    public final Provider<ArticleContract.ArticleModel> model;
    public final Provider<ArticleContract.ArticleView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Supplies the AppManager that injectDataManager writes into the presenter's appManager field.
     */
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;

    public PublisherResourcePresenterFactory(Provider<ArticleContract.ArticleModel> modelProvider, Provider<ArticleContract.ArticleView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
    }

    @Override
    public PublisherResourcePresenter get() {
        // A new presenter is constructed on each call from freshly read model and view providers.
        PublisherResourcePresenter presenter = new PublisherResourcePresenter(model.get(), view.get());
        // The members are set in order: error handler, appManager, application. None of them is
        // available inside the PublisherResourcePresenter constructor, because assignment happens
        // only after it returns.
        PublisherResourcePresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        PublisherResourcePresenterMembersInjector.injectDataManager(presenter, dataManager.get());
        PublisherResourcePresenterMembersInjector.injectApplication(presenter, application.get());
        return presenter;
    }

    public static PublisherResourcePresenterFactory create(Provider<ArticleContract.ArticleModel> modelProvider, Provider<ArticleContract.ArticleView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        return new PublisherResourcePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, dataManagerProvider, applicationProvider);
    }

    /**
     * Skips all member injection, so the caller must apply
     * PublisherResourcePresenterMembersInjector before errorHandler, appManager or application are
     * relied on.
     */
    public static PublisherResourcePresenter newInstance(ArticleContract.ArticleModel model, ArticleContract.ArticleView view) {
        return new PublisherResourcePresenter(model, view);
    }
}
