/*
 * Builds UserSettingPresenter instances for Dagger. get constructs the presenter from a
 * VerifyModel and a VerifyView, then sets its errorHandler and shareApi through the static setters
 * of UserSettingPresenterMembersInjector. create wraps the four providers, and createPresenter
 * returns a presenter with those two fields unassigned.
 */
package app.inject.membercenter;

import app.mvp.contract.VerifyContract.VerifyModel;
import app.mvp.contract.VerifyContract.VerifyView;

import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserSettingPresenterFactory implements Factory<UserSettingPresenter> {
  public final Provider<VerifyModel> modelProvider;

  public final Provider<VerifyView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<UMShareAPI> shareApiProvider;

  public UserSettingPresenterFactory(
      Provider<VerifyModel> modelProvider,
      Provider<VerifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<UMShareAPI> shareApiProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shareApiProvider = shareApiProvider;
  }

  @Override
  public UserSettingPresenter get() {
    // The model is requested before the view, and both values exist before any field setter runs.
    UserSettingPresenter instance =
        new UserSettingPresenter(modelProvider.get(), viewProvider.get());
    UserSettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // The UMShareAPI from the provider is stored as is. If it is null, the presenter keeps a null
    // shareApi.
    UserSettingPresenterMembersInjector.injectShareApi(instance, shareApiProvider.get());
    return instance;
  }

  public static UserSettingPresenterFactory create(
      Provider<VerifyModel> modelProvider,
      Provider<VerifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<UMShareAPI> shareApiProvider) {
    return new UserSettingPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, shareApiProvider);
  }

  /**
   * Call UserSettingPresenterMembersInjector.injectMembers afterwards if the presenter needs its
   * error handler and share API.
   */
  public static UserSettingPresenter createPresenter(VerifyModel model, VerifyView view) {
    return new UserSettingPresenter(model, view);
  }
}
