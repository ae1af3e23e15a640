/*
 * Sets four public fields on a LoginPresenter that has already been constructed: the
 * RxErrorHandler, the AppManager held as dataManager, the Application and the UMShareAPI. A caller
 * gets the injector from create, passing one Provider per field, and then calls injectMembers on
 * each presenter. injectMembers pulls one value from each provider and hands it to the matching
 * static setter. The static setters can also be called on their own when a value is already at
 * hand.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.umeng.socialize.UMShareAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<UMShareAPI> shareApiProvider;

  public LoginPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<UMShareAPI> shareApiProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.shareApiProvider = shareApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<UMShareAPI> shareApiProvider) {
    return new LoginPresenterMembersInjector(
        errorHandlerProvider, dataManagerProvider, applicationProvider, shareApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Values are fetched and assigned in a fixed order, error handler first and share API last. If
    // a provider throws, the fields before it stay set and the fields after it keep their earlier
    // values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectShareApi(instance, shareApiProvider.get());
  }

  /**
   * LoginPresenter sits in another package, so this assignment compiles only while rxErrorHandler
   * stays public there. The same holds for the other three setters and their fields.
   */
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectDataManager(LoginPresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectShareApi(LoginPresenter instance, UMShareAPI shareApi) {
    instance.shareApi = shareApi;
  }
}
