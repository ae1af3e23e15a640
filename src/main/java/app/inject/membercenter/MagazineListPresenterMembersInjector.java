/*
 * Assigns the RxErrorHandler to the public rxErrorHandler field of an existing
 * MagazineListPresenter. It does so either from the stored provider in injectMembers or directly
 * through the static setter, which MagazineListPresenterFactory also calls.
 */
package app.inject.membercenter;

import com.quavevex.reading.mvp.presenter.MagazineListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagazineListPresenterMembersInjector implements MembersInjector<MagazineListPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public MagazineListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MagazineListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MagazineListPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MagazineListPresenter instance) {
    // The provider is asked anew on each call. A null provider fails here with a
    // NullPointerException, not when the injector is constructed.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MagazineListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
