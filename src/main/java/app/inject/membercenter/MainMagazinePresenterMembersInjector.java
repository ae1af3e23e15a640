/*
 * Writes an RxErrorHandler, an AppManager and an Application into the public rxErrorHandler,
 * dataManager and application fields of a MainMagazinePresenter built elsewhere. injectMembers
 * reads each stored provider in that order and passes the value to the matching static setter.
 * MainMagazinePresenterFactory calls those same setters itself after constructing a presenter.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainMagazinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainMagazinePresenterMembersInjector
    implements MembersInjector<MainMagazinePresenter> {
  /**
   * The provider fields are final and public. A null provider is accepted here and fails only when
   * injectMembers calls get on it.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainMagazinePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainMagazinePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainMagazinePresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainMagazinePresenter instance) {
    // Calling injectMembers twice on one presenter overwrites all three fields with fresh provider
    // results.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectErrorHandler(
      MainMagazinePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectDataManager(MainMagazinePresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApplication(MainMagazinePresenter instance, Application application) {
    instance.application = application;
  }
}
