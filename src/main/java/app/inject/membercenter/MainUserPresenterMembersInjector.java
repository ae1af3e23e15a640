package app.inject.membercenter;

import android.app.Application;

import c.j.a.e.f_2;

import com.quavevex.reading.mvp.presenter.MainUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the error handler, the f_2 value and the Application to an existing MainUserPresenter.
 * MainUserPresenterFactory shares these setters.
 */
public final class MainUserPresenterMembersInjector implements MembersInjector<MainUserPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<f_2> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainUserPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainUserPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainUserPresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainUserPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectErrorHandler(MainUserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Despite the method name, the value lands in cacheManager. A rename of that field must be
   * mirrored here.
   */
  public static void injectDataManager(MainUserPresenter instance, f_2 dataManager) {
    instance.cacheManager = dataManager;
  }

  public static void injectApplication(MainUserPresenter instance, Application application) {
    instance.application = application;
  }
}
