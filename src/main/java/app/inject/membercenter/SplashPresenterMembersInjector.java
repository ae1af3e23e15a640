/*
 * Completes a SplashPresenter after construction by writing four public fields: errorHandler,
 * cacheDir, dataManager and application. A caller obtains the injector from create with one
 * Provider for each field, then calls injectMembers. injectMembers reads the providers in a fixed
 * order and forwards each value to a static setter. Those setters may also be called on their own
 * with values already in hand.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the error handler, cache directory, AppManager value and Application of an existing
 * SplashPresenter. No provider is checked for null, so a null provider fails only when
 * injectMembers calls it.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The File this provider yields is stored as given. Nothing here checks that it exists or that
   * it is a directory.
   */
  public final Provider<File> fileProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public SplashPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<File> fileProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.fileProvider = fileProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<File> fileProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new SplashPresenterMembersInjector(
        errorHandlerProvider, fileProvider, dataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The order is error handler, file, AppManager, Application. A provider that throws stops the
    // sequence, so the fields after it keep their previous values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFile(instance, fileProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The parameter is named file, but the value is written to the presenter's cacheDir field.
   */
  public static void injectFile(SplashPresenter instance, File file) {
    instance.cacheDir = file;
  }

  public static void injectDataManager(SplashPresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }
}
