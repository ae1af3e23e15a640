/*
 * Holds one Provider per injected field and applies them to a MainHomepagePresenter after it
 * exists. A caller gets an instance from create, then calls injectMembers once per presenter. That
 * call asks each provider for a value and writes it through the matching static setter. The
 * setters write rxErrorHandler, dataManager and application directly, so those fields must stay
 * public on the presenter, which sits in another package.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainHomepagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the error handler, the AppManager value and the Application on an existing
 * MainHomepagePresenter. MainHomepagePresenterFactory reuses these static setters.
 */
public final class MainHomepagePresenterMembersInjector
    implements MembersInjector<MainHomepagePresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainHomepagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainHomepagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainHomepagePresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainHomepagePresenter instance) {
    // Each provider is called once per injectMembers call. A failing provider stops the sequence,
    // leaving the fields before it assigned and those after it untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * There is no argument check, so a null handler is stored as null.
   */
  public static void injectErrorHandler(
      MainHomepagePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectDataManager(MainHomepagePresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApplication(MainHomepagePresenter instance, Application application) {
    instance.application = application;
  }
}
