package app.ui.base;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter field of BaseFragment; every injectMembers call asks the provider again,
 * replacing any presenter already held.
 */
public final class BaseFragment_MembersInjector<P extends c.j.a.f.b_2> implements MembersInjector<BaseFragment<P>> {
  public final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends c.j.a.f.b_2> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends c.j.a.f.b_2> void injectPresenter(BaseFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
