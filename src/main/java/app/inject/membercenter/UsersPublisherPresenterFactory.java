/*
 * Makes UsersPublisherPresenter objects for Dagger. get constructs one from a PublisherModel2 and
 * a PublisherView, then assigns its errorHandler through
 * UsersPublisherPresenterMembersInjector.injectErrorHandler. create is a wrapper around the
 * constructor, and createPresenter skips the error handler step.
 */
package app.inject.membercenter;

import app.mvp.contract.UsersPublisherContract.PublisherModel2;
import app.mvp.contract.UsersPublisherContract.PublisherView;

import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UsersPublisherPresenterFactory implements Factory<UsersPublisherPresenter> {
  public final Provider<PublisherModel2> modelProvider;

  public final Provider<PublisherView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public UsersPublisherPresenterFactory(
      Provider<PublisherModel2> modelProvider,
      Provider<PublisherView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UsersPublisherPresenter get() {
    // The model is fetched before the view by left-to-right evaluation. The handler is set after
    // construction, so the constructor cannot use the injected value.
    UsersPublisherPresenter instance =
        new UsersPublisherPresenter(modelProvider.get(), viewProvider.get());
    UsersPublisherPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UsersPublisherPresenterFactory create(
      Provider<PublisherModel2> modelProvider,
      Provider<PublisherView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UsersPublisherPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The returned presenter has no error handler yet.
   * UsersPublisherPresenterMembersInjector.injectMembers can add it.
   */
  public static UsersPublisherPresenter createPresenter(PublisherModel2 model, PublisherView view) {
    return new UsersPublisherPresenter(model, view);
  }
}
