/*
 * Stores a presenter into a BaseDialogFragment's presenter field. create wraps a Provider, and
 * each injectMembers call takes one presenter from it and assigns it through the static
 * injectPresenter, which also accepts a presenter supplied directly.
 */
package app.ui.base;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseDialogFragment_MembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseDialogFragment<P>> {
  public final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseDialogFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<P> instance) {
    // Asks the provider once per injected dialog.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends com.jess.arms.mvp.IPresenter> void injectPresenter(BaseDialogFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
