/*
 * Keeps three providers, and on each injectMembers call asks each one for a value and writes it
 * into a MainUserPresenter through a static setter. The error handler goes to errorHandler and the
 * AppManager goes to cacheManager, not to rxErrorHandler and dataManager as in several other
 * injectors here. application keeps its usual name. These fields must stay public for the setters
 * to compile, since the presenter lives in another package.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the error handler, the AppManager value and the Application to an existing MainUserPresenter.
 * MainUserPresenterFactory shares these setters.
 */
public final class MainUserPresenterMembersInjector implements MembersInjector<MainUserPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainUserPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainUserPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainUserPresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainUserPresenter instance) {
    // The order is error handler, then AppManager, then Application. If one provider throws, the
    // later fields keep their former values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectErrorHandler(MainUserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * MainUserPresenterFactory also calls this setter, so changing the target field here changes
   * both the factory path and the injectMembers path.
   */
  public static void injectDataManager(MainUserPresenter instance, AppManager dataManager) {
    instance.cacheManager = dataManager;
  }

  public static void injectApplication(MainUserPresenter instance, Application application) {
    instance.application = application;
  }
}
