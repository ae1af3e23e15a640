/*
 * Injects UserSettingNameFragment with three members, in this order: the presenter, RxPermissions,
 * and the QMUITipDialog from imageLoaderProvider. initialize() turns the AppComponent and
 * VerifyView into providers. The model, share API, presenter, permissions and dialog are
 * DoubleCheck-cached per component instance. The repository manager and error handler are
 * re-fetched from AppComponent on each get(). A Builder gathers the view and AppComponent and
 * refuses to build if either is missing.
 */
package app.di.component2;

import app.ui.base.BaseFragment_MembersInjector;
import app.di.module2.UserSettingLoadingDialogFactory;
import app.di.module2.UserSettingRxPermissionsFactory;
import app.di.module2.UserSettingShareApiFactory;
import app.mvp.contract.VerifyContract;
import app.inject.membercenter.UserSettingPresenterFactory;
import app.mvp.factory.UserSettingModelFactory;
import app.injection.setting.UserSettingNameFragmentInjector;

import com.quavevex.reading.mvp.model.UserSettingModel;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingNameFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same bindings as UserSettingComponentImpl, but injection skips the data manager. So appComponent is
 * not kept as a field and is reachable only through the wrapper providers.
 */
public final class UserSettingNameComponentImpl implements UserSettingNameComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public Provider<UserSettingModel> userSettingModelProvider;

  public Provider<VerifyContract.VerifyView> userSettingViewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<UMShareAPI> shareApiProvider;

  public Provider<UserSettingPresenter> userSettingPresenterProvider;

  public Provider<RxPermissions> permissionsProvider;

  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> imageLoaderProvider;

  /**
   * Nothing is created here beyond provider objects. The first inject() triggers the model, the
   * presenter and the other cached objects.
   */
  public UserSettingNameComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, VerifyContract.VerifyView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static UserSettingNameComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is load-bearing because each factory captures the current field value.
   * userSettingViewProvider must be set before the four view-based factories, and the model and
   * error handler providers before the presenter factory.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final VerifyContract.VerifyView viewParam){
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.userSettingModelProvider = DoubleCheck.provider(UserSettingModelFactory.create(repositoryManagerProvider));
    this.userSettingViewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The share API is consumed only by the presenter, while the permissions and loading dialog providers
    // below feed the fragment directly. All three are built from the bound view and created once
    // per component.
    this.shareApiProvider = DoubleCheck.provider(UserSettingShareApiFactory.create(userSettingViewProvider));
    // The raw cast drops the generic type of the model provider. Being cached, the presenter is
    // shared by every fragment this component injects.
    this.userSettingPresenterProvider = DoubleCheck.provider(UserSettingPresenterFactory.create((Provider) userSettingModelProvider, userSettingViewProvider, errorHandlerProvider, shareApiProvider));
    this.permissionsProvider = DoubleCheck.provider(UserSettingRxPermissionsFactory.create(userSettingViewProvider));
    this.imageLoaderProvider = DoubleCheck.provider(UserSettingLoadingDialogFactory.create(userSettingViewProvider));
  }

  @Override
  public void inject(UserSettingNameFragment userSettingNameFragment) {
    injectUserSettingNameFragment(userSettingNameFragment);
  }

  /**
   * No data manager is injected here, so no AppComponent accessor is called directly. If presenter
   * creation throws, the fragment is left with nothing set, since the presenter is injected first.
   */
  private UserSettingNameFragment injectUserSettingNameFragment(UserSettingNameFragment userSettingNameFragment) {
    BaseFragment_MembersInjector.injectPresenter(userSettingNameFragment, userSettingPresenterProvider.get());
    UserSettingNameFragmentInjector.injectRxPermissions(userSettingNameFragment, permissionsProvider.get());
    // The loading dialog goes in as the share manager, and it is the same instance on every
    // inject() of this component.
    UserSettingNameFragmentInjector.injectShareManager(userSettingNameFragment, imageLoaderProvider.get());
    return userSettingNameFragment;
  }

  /**
   * Setters fail fast on null. build() throws IllegalStateException if either setter was never
   * called, and otherwise passes appComponent, then view, to the constructor.
   */
  public static final class Builder implements UserSettingNameComponent.Builder {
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
    public UserSettingNameComponent build() {
      Preconditions.checkBuilderRequirement(view, VerifyContract.VerifyView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new UserSettingNameComponentImpl(appComponent, view);
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Each get() calls appComponent.rxErrorHandler() again. A null result throws NullPointerException with
      // this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to a Provider for the model factory. The call happens
   * on each get(), and a null result throws NullPointerException.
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
