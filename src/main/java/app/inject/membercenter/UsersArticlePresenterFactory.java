/*
 * Supplies UsersArticlePresenter instances to Dagger. get constructs one from a
 * SupportResourceModel and a SupportResourceView, then sets its errorHandler through
 * UsersArticlePresenterMembersInjector.injectErrorHandler. create wraps the three providers, and
 * createPresenter builds the presenter without the error handler.
 */
package app.inject.membercenter;

import app.mvp.contract.SupportResourceContract.SupportResourceModel;
import app.mvp.contract.SupportResourceContract.SupportResourceView;

import com.quavevex.reading.mvp.presenter.UsersArticlePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UsersArticlePresenterFactory implements Factory<UsersArticlePresenter> {
  public final Provider<SupportResourceModel> modelProvider;

  public final Provider<SupportResourceView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public UsersArticlePresenterFactory(
      Provider<SupportResourceModel> modelProvider,
      Provider<SupportResourceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UsersArticlePresenter get() {
    // Arguments are evaluated left to right, so the model provider is asked first. The error
    // handler is assigned only once the constructor has returned.
    UsersArticlePresenter instance =
        new UsersArticlePresenter(modelProvider.get(), viewProvider.get());
    UsersArticlePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UsersArticlePresenterFactory create(
      Provider<SupportResourceModel> modelProvider,
      Provider<SupportResourceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UsersArticlePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The result has no error handler until the caller sets one, for example through
   * UsersArticlePresenterMembersInjector.injectMembers.
   */
  public static UsersArticlePresenter createPresenter(SupportResourceModel model, SupportResourceView view) {
    return new UsersArticlePresenter(model, view);
  }
}
