/*
 * Builds a MagazineListPresenter for Dagger. get constructs the presenter from a ResourceListModel
 * and a ResourceListView, then sets its error handler through the static setter of
 * MagazineListPresenterMembersInjector. create only wraps the three providers, while
 * createPresenter constructs the presenter without setting the error handler.
 */
package app.inject.membercenter;

import app.mvp.contract.ResourceListContract.ResourceListModel;
import app.mvp.contract.ResourceListContract.ResourceListView;

import com.quavevex.reading.mvp.presenter.MagazineListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagazineListPresenterFactory implements Factory<MagazineListPresenter> {
  public final Provider<ResourceListModel> modelProvider;

  public final Provider<ResourceListView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public MagazineListPresenterFactory(
      Provider<ResourceListModel> modelProvider,
      Provider<ResourceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MagazineListPresenter get() {
    // Java evaluates the arguments left to right, so the model provider is asked before the view
    // provider. The error handler is set only after the constructor returns, so the constructor
    // cannot use it.
    MagazineListPresenter instance = new MagazineListPresenter(modelProvider.get(), viewProvider.get());
    MagazineListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MagazineListPresenterFactory create(
      Provider<ResourceListModel> modelProvider,
      Provider<ResourceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MagazineListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The returned presenter has no error handler assigned. A caller must set one, for example
   * through MagazineListPresenterMembersInjector.injectErrorHandler.
   */
  public static MagazineListPresenter createPresenter(ResourceListModel model, ResourceListView view) {
    return new MagazineListPresenter(model, view);
  }
}
