/*
 * Sets the public errorHandler field of an existing UsersArticlePresenter. It does so either from
 * the stored provider through injectMembers or directly through the static setter that
 * UsersArticlePresenterFactory also calls.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.UsersArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UsersArticlePresenterMembersInjector implements MembersInjector<UsersArticlePresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public UsersArticlePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UsersArticlePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UsersArticlePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UsersArticlePresenter instance) {
    // Each call asks the provider again. A null provider fails here with a NullPointerException.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(UsersArticlePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
