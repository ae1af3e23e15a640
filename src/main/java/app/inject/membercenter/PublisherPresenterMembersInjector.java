/*
 * Sets four fields on an existing PublisherPresenter: errorHandler, cacheManager, application and
 * roomDatabase. injectMembers() reads each stored provider and routes the value through a matching
 * static method. PublisherPresenterFactory calls those static methods directly after construction,
 * in the same order.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.presenter.PublisherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublisherPresenterMembersInjector implements MembersInjector<PublisherPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;
    public final Provider<MyRoomDatabase> roomDatabase;

    public PublisherPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<MyRoomDatabase> roomDatabaseProvider) {
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
        this.roomDatabase = roomDatabaseProvider;
    }

    public static MembersInjector<PublisherPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<MyRoomDatabase> roomDatabaseProvider) {
        return new PublisherPresenterMembersInjector(rxErrorHandlerProvider, dataManagerProvider, applicationProvider, roomDatabaseProvider);
    }

    @Override
    public void injectMembers(PublisherPresenter instance) {
        // The providers are read one after another in this order on every call, so a failure in a
        // later provider leaves the earlier fields already written.
        injectRxErrorHandler(instance, rxErrorHandler.get());
        injectDataManager(instance, dataManager.get());
        injectApplication(instance, application.get());
        injectRoomDatabase(instance, roomDatabase.get());
    }

    public static void injectRxErrorHandler(PublisherPresenter instance, RxErrorHandler errorHandler) {
        // The provider is called rxErrorHandler, but the value lands in the presenter's
        // errorHandler field.
        instance.errorHandler = errorHandler;
    }

    public static void injectDataManager(PublisherPresenter instance, AppManager dataManager) {
        // The AppManager is stored under the field name cacheManager, not under a field named
        // dataManager.
        instance.cacheManager = dataManager;
    }

    public static void injectApplication(PublisherPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRoomDatabase(PublisherPresenter instance, MyRoomDatabase roomDatabase) {
        // Assigns the MyRoomDatabase reference the presenter will use, as handed in by the caller
        // or the provider.
        instance.roomDatabase = roomDatabase;
    }
}
