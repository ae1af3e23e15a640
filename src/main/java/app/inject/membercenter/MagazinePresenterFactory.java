/*
 * Supplies MagazinePresenter instances to Dagger. create wraps six providers, and get asks the
 * first two for the constructor's arguments. get then asks the other four for values and hands
 * them in turn to the static setters of MagazinePresenterMembersInjector, so the target field
 * names are kept in that one class. createPresenter skips that second step.
 */
package app.inject.membercenter;

import android.app.Application;

import app.mvp.contract.PublisherDetailContract.PublisherDataModel;
import app.mvp.contract.PublisherDetailContract.PublisherDetailView;

import com.jess.arms.integration.AppManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.presenter.MagazinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs a MagazinePresenter from model and view, then assigns four fields: the error handler,
 * the AppManager value, the Application and the MyRoomDatabase. All four are still null while the
 * constructor runs.
 */
public final class MagazinePresenterFactory implements Factory<MagazinePresenter> {
  /**
   * The model and view providers feed only the constructor, and the remaining four feed only the
   * setters.
   */
  public final Provider<PublisherDataModel> modelProvider;

  public final Provider<PublisherDetailView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public MagazinePresenterFactory(
      Provider<PublisherDataModel> modelProvider,
      Provider<PublisherDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MagazinePresenter get() {
    MagazinePresenter instance =
        new MagazinePresenter(modelProvider.get(), viewProvider.get());
    // The setters run in this order: error handler, AppManager, Application, database. If a
    // provider throws midway, the earlier fields are set on a presenter that is never returned.
    MagazinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MagazinePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    MagazinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MagazinePresenterMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static MagazinePresenterFactory create(
      Provider<PublisherDataModel> modelProvider,
      Provider<PublisherDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new MagazinePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        dataManagerProvider,
        applicationProvider,
        databaseProvider);
  }

  /**
   * A presenter made here has none of the four fields assigned.
   * MagazinePresenterMembersInjector.injectMembers can fill them afterwards.
   */
  public static MagazinePresenter createPresenter(PublisherDataModel model, PublisherDetailView view) {
    return new MagazinePresenter(model, view);
  }
}
