/*
 * Wires a DialogLoginFragment to a login presenter, a QMUI tip dialog and RxPermissions. Builder
 * collects the AppComponent and LoginView, build() passes both to the constructor, and
 * initialize() turns them into providers held in the fields. The nested providers read the
 * repository manager, error handler, AppManager and Application from the AppComponent on every
 * call. The model, share API, presenter, dialog and permissions are cached, so each is created at
 * most once per component instance, and inject copies three of them onto the fragment.
 */
package app.di.component2;

import android.app.Application;

import app.inject.login.LoginDialogFragmentMembersInjector;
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
import com.quavevex.reading.mvp.ui.login.fragment.DialogLoginFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogLoginComponent implements DialogLoginFragmentComponent {
  /**
   * These providers are assigned only in initialize(). Each factory created there keeps the
   * provider objects it was handed, not later values of these fields.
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
   * Holds the QMUITipDialog built from the view by LoginLoadingDialogFactory. inject stores it on
   * the fragment through injectCallback.
   */
  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> userInfoService;
  public Provider<RxPermissions> permissions;

  /**
   * Wires everything at once. Unlike the Builder, this constructor does not reject a null view or
   * app component.
   */
  public DialogLoginComponent(AppComponent appComponent, LoginContract.LoginView contractView) {

    initialize(appComponent, contractView);
  }

  public static DialogLoginFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory receives the field values as they stand when it is
   * created. dataManager must precede loginModel, and contractView must precede shareApi, the
   * presenter, the dialog and the permissions. Moving an assignment below its first user would
   * hand null to that factory.
   */
  private void initialize(final AppComponent appComponent, LoginContract.LoginView contractViewParam) {
    this.dataManager =
        new DataManagerProvider(appComponent);
    // DoubleCheck returns the first LoginModel it makes on every later get(), so the presenter and
    // any other consumer share it.
    this.loginModel =
        DoubleCheck.provider(LoginModelFactory.create(dataManager));
    // Wraps the caller's view so it can be passed around as a Provider; get() always returns that
    // same object.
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
  public void inject(DialogLoginFragment dialogLoginFragment) {
    injectDialogLogin(dialogLoginFragment);
  }

  /**
   * The first get() on each cached provider creates the object, and later calls reuse it.
   * Injecting two fragments with one component therefore gives both the same presenter, tip dialog
   * and RxPermissions.
   */
  private DialogLoginFragment injectDialogLogin(DialogLoginFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, loginPresenter.get());
    LoginDialogFragmentMembersInjector.injectCallback(instance, userInfoService.get());
    LoginDialogFragmentMembersInjector.injectRxPermissions(instance, permissions.get());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException. build() throws
   * IllegalStateException naming the type if either setter was skipped.
   */
  public static final class Builder implements DialogLoginFragmentComponent.Builder {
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
    public DialogLoginFragmentComponent build() {
      Preconditions.checkBuilderRequirement(contractView, LoginContract.LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() yields a fresh component whose cached objects are separate from those of
      // earlier builds.
      return new DialogLoginComponent(appComponent, contractView);
    }
  }

  /**
   * Not cached: every get() asks the AppComponent again and throws NullPointerException with the
   * message below if it returns null.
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

  /**
   * Looks up the AppManager from the AppComponent on each get(), with the same null check.
   */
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
