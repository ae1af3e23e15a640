/*
 * Wires a PhoneLoginFragment to a login presenter, a QMUI tip dialog and RxPermissions. The
 * Builder takes an AppComponent and a LoginView, build() passes them to the constructor, and
 * initialize() creates the providers stored in the fields. The nested providers forward each get()
 * to the AppComponent with a null check, while the model, share API, presenter, dialog and
 * permissions are cached once per component. inject then reads three of those and sets them on the
 * fragment.
 */
package app.di.component2;

import android.app.Application;

import app.inject.login.PhoneLoginFragmentMembersInjector;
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
import com.quavevex.reading.mvp.ui.login.fragment.PhoneLoginFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneLoginComponent implements PhoneLoginFragmentComponent {
  /**
   * Set only inside initialize(). The factories made there hold on to the provider objects passed
   * in at that moment.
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
   * Provides the QMUITipDialog from LoginLoadingDialogFactory, given to the fragment through
   * injectCallback.
   */
  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> userInfoService;
  public Provider<RxPermissions> permissions;

  /**
   * Wiring happens here at once. Null arguments are rejected only by the Builder, not by this
   * constructor.
   */
  public PhoneLoginComponent(AppComponent appComponent, LoginContract.LoginView contractView) {

    initialize(appComponent, contractView);
  }

  public static PhoneLoginFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the field values current at its creation, so dataManager must be set
   * before loginModel. contractView, errorHandler, serviceManager, application and shareApi must
   * all be set before the presenter factory. Otherwise that factory would receive null.
   */
  private void initialize(final AppComponent appComponent, LoginContract.LoginView contractViewParam) {
    this.dataManager =
        new DataManagerProvider(appComponent);
    // DoubleCheck makes one LoginModel on the first get() and returns it on every later call.
    this.loginModel =
        DoubleCheck.provider(LoginModelFactory.create(dataManager));
    // Lets the caller's view be injected like any other dependency; get() returns exactly that
    // object.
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
  public void inject(PhoneLoginFragment phoneLoginFragment) {
    injectPhoneLogin(phoneLoginFragment);
  }

  /**
   * The first get() on each cached provider creates the object and later calls reuse it. Repeated
   * inject calls on one component therefore receive the same presenter, dialog and permissions.
   */
  private PhoneLoginFragment injectPhoneLogin(PhoneLoginFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, loginPresenter.get());
    PhoneLoginFragmentMembersInjector.injectCallback(instance, userInfoService.get());
    PhoneLoginFragmentMembersInjector.injectRxPermissions(instance, permissions.get());
    return instance;
  }

  /**
   * Setters fail fast with NullPointerException on null. build() throws IllegalStateException
   * naming the type of any setter that was skipped.
   */
  public static final class Builder implements PhoneLoginFragmentComponent.Builder {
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
    public PhoneLoginFragmentComponent build() {
      Preconditions.checkBuilderRequirement(contractView, LoginContract.LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates an independent component with its own cached objects.
      return new PhoneLoginComponent(appComponent, contractView);
    }
  }

  /**
   * Each get() queries the AppComponent again and throws NullPointerException with the message
   * below if it returns null.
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
