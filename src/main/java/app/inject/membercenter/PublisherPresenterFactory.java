/*
 * Builds a PublisherPresenter for Dagger. get() constructs it from a PublisherModel2 and a
 * PublisherView. It then sets four members through PublisherPresenterMembersInjector: the
 * RxErrorHandler, an AppManager, the Application and a MyRoomDatabase. create() only stores the
 * six providers, and newInstance() builds the presenter without setting any of the four members.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import app.mvp.contract.PublisherContract;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.presenter.PublisherPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherPresenterFactory implements Factory<PublisherPresenter> {
    public final Provider<PublisherContract.PublisherModel2> model;
    public final Provider<PublisherContract.PublisherView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Supplies the AppManager that injectDataManager stores in the presenter's cacheManager field.
     */
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;
    /**
     * Supplies the MyRoomDatabase instance that get() passes to injectRoomDatabase as the last
     * injection step.
     */
    public final Provider<MyRoomDatabase> roomDatabase;

    public PublisherPresenterFactory(Provider<PublisherContract.PublisherModel2> modelProvider, Provider<PublisherContract.PublisherView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<MyRoomDatabase> roomDatabaseProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
        this.roomDatabase = roomDatabaseProvider;
    }

    @Override
    public PublisherPresenter get() {
        // Each call creates a new presenter, and the constructor arguments are fetched before any
        // member provider is touched.
        PublisherPresenter presenter = new PublisherPresenter(model.get(), view.get());
        // The four members are written in order: error handler, cacheManager, application,
        // roomDatabase. A provider that throws stops get() before the remaining fields are set,
        // and nothing is returned.
        PublisherPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        PublisherPresenterMembersInjector.injectDataManager(presenter, dataManager.get());
        PublisherPresenterMembersInjector.injectApplication(presenter, application.get());
        PublisherPresenterMembersInjector.injectRoomDatabase(presenter, roomDatabase.get());
        return presenter;
    }

    public static PublisherPresenterFactory create(Provider<PublisherContract.PublisherModel2> modelProvider, Provider<PublisherContract.PublisherView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<MyRoomDatabase> roomDatabaseProvider) {
        return new PublisherPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, dataManagerProvider, applicationProvider, roomDatabaseProvider);
    }

    /**
     * Only the model and view are set here, so the four injected fields stay unassigned until
     * PublisherPresenterMembersInjector runs on the instance.
     */
    public static PublisherPresenter newInstance(PublisherContract.PublisherModel2 model, PublisherContract.PublisherView view) {
        return new PublisherPresenter(model, view);
    }
}
