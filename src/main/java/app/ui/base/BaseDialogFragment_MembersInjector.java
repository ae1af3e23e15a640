package app.ui.base;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter field of BaseDialogFragment; every injectMembers call asks the provider
 * again, replacing any presenter already held.
 */
public final class BaseDialogFragment_MembersInjector<P extends c.j.a.f.b_2> implements MembersInjector<BaseDialogFragment<P>> {
  public final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends c.j.a.f.b_2> MembersInjector<BaseDialogFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends c.j.a.f.b_2> void injectPresenter(BaseDialogFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
