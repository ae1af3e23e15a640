/*
 * Writes an RxErrorHandler and a UMShareAPI into the public errorHandler and shareApi fields of an
 * existing UserSettingPresenter. injectMembers fetches both from the stored providers, error
 * handler first. It passes them to static setters that UserSettingPresenterFactory also uses.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.umeng.socialize.UMShareAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserSettingPresenterMembersInjector
    implements MembersInjector<UserSettingPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<UMShareAPI> shareApiProvider;

  public UserSettingPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<UMShareAPI> shareApiProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.shareApiProvider = shareApiProvider;
  }

  public static MembersInjector<UserSettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<UMShareAPI> shareApiProvider) {
    return new UserSettingPresenterMembersInjector(errorHandlerProvider, shareApiProvider);
  }

  @Override
  public void injectMembers(UserSettingPresenter instance) {
    // If the error handler provider throws, shareApi is not touched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectShareApi(instance, shareApiProvider.get());
  }

  /**
   * The presenter is in another package, so errorHandler must remain public for this assignment to
   * compile.
   */
  public static void injectErrorHandler(
      UserSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectShareApi(UserSettingPresenter instance, UMShareAPI shareApi) {
    instance.shareApi = shareApi;
  }
}
