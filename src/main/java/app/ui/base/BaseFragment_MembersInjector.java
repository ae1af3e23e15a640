/*
 * Stores a presenter into a BaseFragment's presenter field. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static
 * injectPresenter, which also accepts a ready presenter.
 */
package app.ui.base;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseFragment<P>> {
  public final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // The provider is asked once per injected fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends com.jess.arms.mvp.IPresenter> void injectPresenter(BaseFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
