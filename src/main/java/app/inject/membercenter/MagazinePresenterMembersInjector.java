/*
 * Fills four public fields of an already constructed MagazinePresenter: rxErrorHandler,
 * dataManager of type AppManager, application, and database of type MyRoomDatabase. injectMembers
 * draws one value from each stored Provider and passes it to the static setter for that field.
 * MagazinePresenterFactory calls the same setters right after construction. Every injectMembers
 * call asks each provider again, so whether two presenters share a value depends on how those
 * providers are bound.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.presenter.MagazinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagazinePresenterMembersInjector implements MembersInjector<MagazinePresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public MagazinePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MagazinePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new MagazinePresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MagazinePresenter instance) {
    // Assignment runs in this fixed order. An exception from a later provider leaves the earlier
    // fields already overwritten.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectErrorHandler(MagazinePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectDataManager(MagazinePresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApplication(MagazinePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Values are stored exactly as given, null included, and no setter here checks its argument.
   */
  public static void injectDatabase(MagazinePresenter instance, MyRoomDatabase database) {
    instance.database = database;
  }
}
