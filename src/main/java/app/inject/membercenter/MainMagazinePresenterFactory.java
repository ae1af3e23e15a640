/*
 * Serves MainMagazinePresenter instances to Dagger from five providers. get builds the presenter
 * from a ListModel and a ListView, then fills rxErrorHandler, dataManager and application through
 * the static setters of MainMagazinePresenterMembersInjector. This way the factory and that
 * injector write the same fields the same way. create wraps the providers, and createPresenter
 * builds the object alone.
 */
package app.inject.membercenter;

import android.app.Application;

import app.mvp.contract.ListContract.ListModel;
import app.mvp.contract.ListContract.ListView;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainMagazinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs a MainMagazinePresenter from ListModel and ListView, then sets the error handler, the
 * AppManager value and the Application. None of them is set while the constructor runs.
 */
public final class MainMagazinePresenterFactory implements Factory<MainMagazinePresenter> {
  /**
   * The first two providers are read only as constructor arguments, and the last three only after
   * construction.
   */
  public final Provider<ListModel> modelProvider;

  public final Provider<ListView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainMagazinePresenterFactory(
      Provider<ListModel> modelProvider,
      Provider<ListView> viewProvider,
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
  public MainMagazinePresenter get() {
    MainMagazinePresenter instance =
        new MainMagazinePresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws here, the exception leaves get and the half-filled presenter is
    // dropped.
    MainMagazinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainMagazinePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    MainMagazinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainMagazinePresenterFactory create(
      Provider<ListModel> modelProvider,
      Provider<ListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainMagazinePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  /**
   * The three fields stay unassigned on the returned presenter unless the caller runs
   * MainMagazinePresenterMembersInjector.injectMembers on it.
   */
  public static MainMagazinePresenter createPresenter(ListModel model, ListView view) {
    return new MainMagazinePresenter(model, view);
  }
}
