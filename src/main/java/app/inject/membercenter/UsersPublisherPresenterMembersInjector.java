/*
 * Assigns an RxErrorHandler to the public errorHandler field of a UsersPublisherPresenter that
 * already exists. The value comes from the stored provider in injectMembers, or is passed directly
 * to the static setter shared with UsersPublisherPresenterFactory.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UsersPublisherPresenterMembersInjector implements MembersInjector<UsersPublisherPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public UsersPublisherPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UsersPublisherPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UsersPublisherPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UsersPublisherPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * There is no null check, so whatever value is passed in, null included, replaces the current
   * field value.
   */
  public static void injectErrorHandler(UsersPublisherPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
