/*
 * Fills three fields of an existing PublisherResourcePresenter: errorHandler, appManager and
 * application. injectMembers() takes each value from its stored provider and routes it through a
 * static setter. PublisherResourcePresenterFactory calls those setters directly after
 * construction, in the same sequence.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherResourcePresenterMembersInjector implements MembersInjector<PublisherResourcePresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;

    public PublisherResourcePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
    }

    public static MembersInjector<PublisherResourcePresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        return new PublisherResourcePresenterMembersInjector(rxErrorHandlerProvider, dataManagerProvider, applicationProvider);
    }

    @Override
    public void injectMembers(PublisherResourcePresenter instance) {
        // The providers are queried in this order on each call, so if a later one throws, the
        // earlier fields remain set on the instance.
        injectRxErrorHandler(instance, rxErrorHandler.get());
        injectDataManager(instance, dataManager.get());
        injectApplication(instance, application.get());
    }

    public static void injectRxErrorHandler(PublisherResourcePresenter instance, RxErrorHandler errorHandler) {
        // The value from the rxErrorHandler provider is stored in the field named errorHandler.
        instance.errorHandler = errorHandler;
    }

    public static void injectDataManager(PublisherResourcePresenter instance, AppManager dataManager) {
        // The AppManager passed as dataManager ends up in the presenter's appManager field.
        instance.appManager = dataManager;
    }

    public static void injectApplication(PublisherResourcePresenter instance, Application application) {
        // Stores the Application reference that was supplied by the caller or read from the
        // provider in injectMembers().
        instance.application = application;
    }
}
