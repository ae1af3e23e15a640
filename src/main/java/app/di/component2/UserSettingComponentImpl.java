/*
 * Injects UserSettingFragment. initialize() builds providers from the AppComponent and the
 * VerifyView. injectUserSettingFragment() then sets four members in turn: the presenter,
 * RxPermissions, the data manager from imageLoader(), and the QMUITipDialog held in
 * imageLoaderProvider. The model, presenter, share API, permissions and dialog are each cached
 * once per component. The repository manager and error handler are fetched from AppComponent on
 * every get().
 */
package app.di.component2;

import app.ui.base.BaseFragment_MembersInjector;
import app.di.module2.UserSettingLoadingDialogFactory;
import app.di.module2.UserSettingRxPermissionsFactory;
import app.di.module2.UserSettingShareApiFactory;
import app.mvp.contract.VerifyContract;
import app.inject.membercenter.UserSettingPresenterFactory;
import app.mvp.factory.UserSettingModelFactory;
import app.injection.setting.UserSettingFragmentInjector;

import com.quavevex.reading.mvp.model.UserSettingModel;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the other components here, this one keeps appComponent as a field, because injection
 * reads appComponent.imageLoader() directly each time.
 */
public final class UserSettingComponentImpl implements UserSettingComponent {
  /**
   * Set before initialize() and read only at injection, for imageLoader(). The wrapper providers
   * each hold their own reference to the same object.
   */
  public final com.jess.arms.di.component.AppComponent appComponent;

  public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public Provider<UserSettingModel> userSettingModelProvider;

  public Provider<VerifyContract.VerifyView> userSettingViewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<UMShareAPI> shareApiProvider;

  public Provider<UserSettingPresenter> userSettingPresenterProvider;

  public Provider<RxPermissions> permissionsProvider;

  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> imageLoaderProvider;

  /**
   * Assigns appComponent first, then builds the providers. No dependency is created until
   * inject().
   */
  public UserSettingComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, VerifyContract.VerifyView viewParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static UserSettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives provider fields as they stand, so a provider must be assigned before any
   * later line uses it. For example, userSettingViewProvider must come before the share API,
   * presenter, permissions and dialog factories.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final VerifyContract.VerifyView viewParam){
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // The model depends only on the repository manager and is cached, so every fragment injected
    // by this component shares one model.
    this.userSettingModelProvider = DoubleCheck.provider(UserSettingModelFactory.create(repositoryManagerProvider));
    this.userSettingViewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The share API, permissions and loading dialog providers are all built from the view provider, so they
    // are tied to the view passed to the builder. Each is created once per component.
    this.shareApiProvider = DoubleCheck.provider(UserSettingShareApiFactory.create(userSettingViewProvider));
    // The raw Provider cast on the model provider skips generic checks. The presenter combines
    // model, view, error handler and share API, and is cached per component.
    this.userSettingPresenterProvider = DoubleCheck.provider(UserSettingPresenterFactory.create((Provider) userSettingModelProvider, userSettingViewProvider, errorHandlerProvider, shareApiProvider));
    this.permissionsProvider = DoubleCheck.provider(UserSettingRxPermissionsFactory.create(userSettingViewProvider));
    // imageLoaderProvider holds the QMUITipDialog from the loading dialog factory. Injection
    // passes it to injectShareManager, while the data manager comes from
    // appComponent.imageLoader().
    this.imageLoaderProvider = DoubleCheck.provider(UserSettingLoadingDialogFactory.create(userSettingViewProvider));
  }

  @Override
  public void inject(UserSettingFragment userSettingFragment) {
    injectUserSettingFragment(userSettingFragment);
  }

  /**
   * Steps run as presenter, permissions, then appComponent.imageLoader(). If imageLoader() returns null, the
   * NullPointerException leaves the fragment with presenter and permissions already set.
   */
  private UserSettingFragment injectUserSettingFragment(UserSettingFragment userSettingFragment) {
    BaseFragment_MembersInjector.injectPresenter(userSettingFragment, userSettingPresenterProvider.get());
    UserSettingFragmentInjector.injectRxPermissions(userSettingFragment, permissionsProvider.get());
    // This value is not cached: appComponent.imageLoader() is called on every injection, unlike the
    // DoubleCheck-wrapped providers.
    UserSettingFragmentInjector.injectDataManager(userSettingFragment, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The dialog is cached, so a second inject() on this component gives the fragment the same
    // QMUITipDialog.
    UserSettingFragmentInjector.injectShareManager(userSettingFragment, imageLoaderProvider.get());
    return userSettingFragment;
  }

  /**
   * Setters throw NullPointerException on null at once. build() throws IllegalStateException
   * naming whichever of view or appComponent was never set, then passes both to the constructor.
   */
  public static final class Builder implements UserSettingComponent.Builder {
    public VerifyContract.VerifyView view;

    public com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder setView(VerifyContract.VerifyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserSettingComponent build() {
      Preconditions.checkBuilderRequirement(view, VerifyContract.VerifyView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new UserSettingComponentImpl(appComponent, view);
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Forwards appComponent.rxErrorHandler() on each get(). A null result throws NullPointerException here
      // rather than at build time.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.repositoryManager() on each get(). The cached model therefore receives
   * whatever AppComponent returns when the model is first built.
   */
  public static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
