/*
 * Wires a LoginMainFragment to a login presenter, a QMUI tip dialog and RxPermissions. The Builder
 * gathers an AppComponent and a LoginView, and the constructor runs initialize() to build the
 * provider graph held in the fields. Four nested providers fetch app-wide objects from the
 * AppComponent on every call, while the model, share API, presenter, dialog and permissions are
 * each created once per component and then reused. inject hands three of them to the fragment.
 */
package app.di.component2;

import android.app.Application;

import app.inject.login.LoginMainFragmentMembersInjector;
import app.inject.membercenter.LoginPresenterFactory;
import app.mvp.contract.LoginContract;
import app.mvp.factory.LoginModelFactory;
import app.di.module2.LoginLoadingDialogFactory;
import app.di.module2.LoginRxPermissionsFactory;
import app.di.module2.LoginShareApiFactory;
import app.ui.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.LoginModel;
import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.quavevex.reading.mvp.ui.login.fragment.LoginMainFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginMainComponent implements LoginMainFragmentComponent {
  /**
   * Assigned once in initialize(). Factories created there capture these provider objects, so
   * replacing a field later does not change what they use.
   */
  public Provider<IRepositoryManager> dataManager;
  public Provider<LoginModel> loginModel;
  public Provider<LoginContract.LoginView> contractView;
  public Provider<RxErrorHandler> errorHandler;
  public Provider<AppManager> serviceManager;
  public Provider<Application> application;
  public Provider<UMShareAPI> shareApi;
  public Provider<LoginPresenter> loginPresenter;
  /**
   * Supplies the tip dialog that LoginLoadingDialogFactory builds from the view. The fragment
   * receives it through injectCallback.
   */
  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> userInfoService;
  public Provider<RxPermissions> permissions;

  /**
   * Builds the graph immediately. Null checks on the arguments happen only in the Builder, not
   * here.
   */
  public LoginMainComponent(AppComponent appComponent, LoginContract.LoginView contractView) {

    initialize(appComponent, contractView);
  }

  public static LoginMainFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statements run in dependency order because factories read field values at creation time.
   * dataManager comes before loginModel, and contractView comes before every factory that takes
   * it. Reordering would pass null providers into those factories.
   */
  private void initialize(final AppComponent appComponent, LoginContract.LoginView contractViewParam) {
    this.dataManager =
        new DataManagerProvider(appComponent);
    // DoubleCheck caches the first LoginModel, so later get() calls on this component return that
    // same object.
    this.loginModel =
        DoubleCheck.provider(LoginModelFactory.create(dataManager));
    // Exposes the caller's view as a Provider whose get() always returns that one instance.
    this.contractView = InstanceFactory.create(contractViewParam);
    this.errorHandler =
        new ErrorHandlerProvider(appComponent);
    this.serviceManager =
        new ServiceProvider(appComponent);
    this.application =
        new ApplicationProvider(appComponent);
    this.shareApi =
        DoubleCheck.provider(LoginShareApiFactory.create(contractView));
    this.loginPresenter =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                loginModel,
                contractView,
                errorHandler,
                serviceManager,
                application,
                shareApi));
    this.userInfoService =
        DoubleCheck.provider(LoginLoadingDialogFactory.create(contractView));
    this.permissions =
        DoubleCheck.provider(LoginRxPermissionsFactory.create(contractView));
  }

  @Override
  public void inject(LoginMainFragment loginMainFragment) {
    injectLoginMain(loginMainFragment);
  }

  /**
   * Each get() creates its object on first use and reuses it afterwards. A second fragment
   * injected by this component would share the presenter, tip dialog and RxPermissions.
   */
  private LoginMainFragment injectLoginMain(LoginMainFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, loginPresenter.get());
    LoginMainFragmentMembersInjector.injectCallback(instance, userInfoService.get());
    LoginMainFragmentMembersInjector.injectRxPermissions(instance, permissions.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException for null arguments. build() throws IllegalStateException
   * naming the type if either setter was never called.
   */
  public static final class Builder implements LoginMainFragmentComponent.Builder {
    public LoginContract.LoginView contractView;
    public AppComponent appComponent;

    @Override
    public Builder view(LoginContract.LoginView contractView) {
      this.contractView = Preconditions.checkNotNull(contractView);

      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public LoginMainFragmentComponent build() {
      Preconditions.checkBuilderRequirement(contractView, LoginContract.LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new component per build(), so cached objects are never shared between builds.
      return new LoginMainComponent(appComponent, contractView);
    }
  }

  /**
   * Reads the Application from the AppComponent on every get() and throws NullPointerException
   * with the message below if it is null.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ServiceProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also uncached: the repository manager is fetched anew each time the model factory asks for it.
   */
  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
