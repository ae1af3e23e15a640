/*
 * Produces MainHomepagePresenter objects for Dagger from five providers kept in public final
 * fields. get constructs the presenter from the column model and view, then passes the remaining
 * three values to the static setters of MainHomepagePresenterMembersInjector. Those setters assign
 * rxErrorHandler, dataManager and application. create is a plain wrapper around the constructor,
 * and createPresenter returns a presenter with those three fields left as the constructor set
 * them.
 */
package app.inject.membercenter;

import android.app.Application;

import app.mvp.contract.ColumnContract.ColumnModel;
import app.mvp.contract.ColumnContract.ColumnView;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.mvp.presenter.MainHomepagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs a MainHomepagePresenter from ColumnModel and ColumnView, then sets the error handler,
 * the AppManager value and the Application. Code in the constructor sees none of these three fields.
 */
public final class MainHomepagePresenterFactory implements Factory<MainHomepagePresenter> {
  public final Provider<ColumnModel> modelProvider;

  public final Provider<ColumnView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public MainHomepagePresenterFactory(
      Provider<ColumnModel> modelProvider,
      Provider<ColumnView> viewProvider,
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
  public MainHomepagePresenter get() {
    // The model provider is asked before the view provider, because Java evaluates constructor
    // arguments left to right.
    MainHomepagePresenter instance =
        new MainHomepagePresenter(modelProvider.get(), viewProvider.get());
    // Reusing the injector's setters keeps the target field names in one place within these
    // classes. A renamed field on MainHomepagePresenter needs a change only in those setters here.
    MainHomepagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainHomepagePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    MainHomepagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainHomepagePresenterFactory create(
      Provider<ColumnModel> modelProvider,
      Provider<ColumnView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainHomepagePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, dataManagerProvider, applicationProvider);
  }

  /**
   * Useful only where the caller sets the three fields itself, for instance with
   * MainHomepagePresenterMembersInjector.injectMembers.
   */
  public static MainHomepagePresenter createPresenter(ColumnModel model, ColumnView view) {
    return new MainHomepagePresenter(model, view);
  }
}
