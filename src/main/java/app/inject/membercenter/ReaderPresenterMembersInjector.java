/*
 * Sets three fields on an existing ReaderPresenter: errorHandler, appManager and application.
 * injectMembers() reads each stored provider and delegates to a static setter.
 * ReaderPresenterFactory calls the same setters right after constructing a presenter.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.ReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReaderPresenterMembersInjector implements MembersInjector<ReaderPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;

    public ReaderPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
    }

    public static MembersInjector<ReaderPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider) {
        return new ReaderPresenterMembersInjector(rxErrorHandlerProvider, dataManagerProvider, applicationProvider);
    }

    @Override
    public void injectMembers(ReaderPresenter instance) {
        // Each provider is read on every call in this sequence, so a later provider failing leaves
        // the earlier fields already assigned.
        injectRxErrorHandler(instance, rxErrorHandler.get());
        injectDataManager(instance, dataManager.get());
        injectApplication(instance, application.get());
    }

    public static void injectRxErrorHandler(ReaderPresenter instance, RxErrorHandler errorHandler) {
        // The handler from the rxErrorHandler provider goes into the field named errorHandler.
        instance.errorHandler = errorHandler;
    }

    public static void injectDataManager(ReaderPresenter instance, AppManager dataManager) {
        // The parameter is named dataManager, but the target field is appManager.
        instance.appManager = dataManager;
    }

    public static void injectApplication(ReaderPresenter instance, Application application) {
        // Stores whichever Application reference the caller or injectMembers() supplies.
        instance.application = application;
    }
}
