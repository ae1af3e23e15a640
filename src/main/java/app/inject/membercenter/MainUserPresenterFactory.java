/*
 * Creates MainUserPresenter objects for Dagger. get passes the user model and view to the
 * constructor, then hands the other three provider values to the static setters of
 * MainUserPresenterMembersInjector. Here the error handler lands in a field named errorHandler
 * rather than rxErrorHandler. create wraps the five providers, and createPresenter stops after the
 * constructor.
 */
package app.inject.membercenter;

import android.app.Application;

import app.mvp.contract.UserContract.UserModel;
import app.mvp.contract.UserContract.UserView;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainUserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs a MainUserPresenter from UserModel and UserView, then sets the error handler, the AppManager
 * value and the Application. The constructor can use none of these.
 */
public final class MainUserPresenterFactory implements Factory<MainUserPresenter> {
  /**
   * The model and view providers feed only the constructor.
   */
  public final Provider<UserModel> modelProvider;

  public final Provider<UserView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainUserPresenterFactory(
      Provider<UserModel> modelProvider,
      Provider<UserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainUserPresenter get() {
    // The model is fetched before the view because Java evaluates arguments left to right. The
    // setters run only after the constructor has returned.
    MainUserPresenter instance =
        new MainUserPresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws at any of these three steps, get ends without returning the presenter.
    MainUserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Through the injector's setter, the AppManager value is stored in the presenter's cacheManager
    // field.
    MainUserPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    MainUserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainUserPresenterFactory create(
      Provider<UserModel> modelProvider,
      Provider<UserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainUserPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  /**
   * The returned presenter has errorHandler, cacheManager and application unassigned.
   * MainUserPresenterMembersInjector.injectMembers can fill them.
   */
  public static MainUserPresenter createPresenter(UserModel model, UserView view) {
    return new MainUserPresenter(model, view);
  }
}
