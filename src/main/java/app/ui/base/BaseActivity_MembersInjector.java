/*
 * Stores a presenter into a BaseActivity's presenter field. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static
 * injectPresenter, which also accepts a ready presenter.
 */
package app.ui.base;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseActivity<P>> {
  public final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // The provider is asked once per injection, so whether activities share a presenter depends on
    // that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends com.jess.arms.mvp.IPresenter> void injectPresenter(BaseActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
