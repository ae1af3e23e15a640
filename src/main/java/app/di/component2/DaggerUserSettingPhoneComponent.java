/*
 * Injects a UserSettingPhoneFragment with a UserSettingPresenter, an RxPermissions instance and a
 * QMUITipDialog. The Builder collects a VerifyView and an AppComponent, and build() stops with an
 * error if either is missing. initialize wires the graph once: the repository manager and
 * RxErrorHandler come from the AppComponent, while the UMShareAPI, RxPermissions and dialog are
 * produced from the view, and the share API becomes a fourth input to the presenter. The model,
 * share API, presenter, permissions and dialog are memoized per component, so each exists at most
 * once.
 */
package app.di.component2;

import app.inject.membercenter.UserSettingPresenterFactory;
import app.mvp.factory.UserSettingModelFactory;
import app.mvp.contract.VerifyContract.VerifyView;
import app.di.module2.UserSettingShareApiFactory;
import app.di.module2.UserSettingRxPermissionsFactory;
import app.di.module2.UserSettingLoadingDialogFactory;
import app.ui.base.BaseFragment_MembersInjector;
import app.injection.setting.UserSettingPhoneFragmentInjector;

import com.quavevex.reading.mvp.model.UserSettingModel;
import com.quavevex.reading.mvp.presenter.UserSettingPresenter;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingPhoneFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerUserSettingPhoneComponent implements UserSettingPhoneComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<UserSettingModel> userSettingModel;

  private Provider<VerifyView> repository;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<UMShareAPI> shareApi;

  private Provider<UserSettingPresenter> presenter;

  private Provider<RxPermissions> rxPermissions;

  private Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> imageLoader;

  private DaggerUserSettingPhoneComponent(com.jess.arms.di.component.AppComponent appComponent, VerifyView view) {

    initialize(appComponent, view);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserSettingPhoneFragment item) {
    // Delegates to injectFragment, whose returned fragment is ignored.
    injectFragment(item);
  }

  private UserSettingPhoneFragment injectFragment(UserSettingPhoneFragment userSettingPhoneFragment) {
    // The presenter is written through the base-fragment injector before the fragment-specific
    // fields; this get() also triggers creation of the model and the share API.
    BaseFragment_MembersInjector.injectPresenter(userSettingPhoneFragment, presenter.get());
    UserSettingPhoneFragmentInjector.injectRxPermissions(userSettingPhoneFragment, rxPermissions.get());
    UserSettingPhoneFragmentInjector.injectShareManager(userSettingPhoneFragment, imageLoader.get());
    return userSettingPhoneFragment;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, VerifyView view) {

    this.serviceProvider = new ApplicationServiceProvider(appComponent);

    this.userSettingModel = dagger.internal.DoubleCheck.provider(UserSettingModelFactory.create(serviceProvider));

    this.repository = dagger.internal.InstanceFactory.create(view);

    this.errorHandler = new RxErrorHandlerProvider(appComponent);

    // shareApi must exist before the presenter step below, since the presenter factory captures it
    // alongside the model, view and error handler.
    this.shareApi = dagger.internal.DoubleCheck.provider(UserSettingShareApiFactory.create(repository));

    // Takes four providers, where the dialog-share presenters in this package take three; the
    // extra one is shareApi.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            UserSettingPresenterFactory.create(
                (Provider) userSettingModel, repository, errorHandler, shareApi));

    // RxPermissions is derived from the view and memoized, so every get() on this component
    // returns the same object.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(UserSettingRxPermissionsFactory.create(repository));

    this.imageLoader = dagger.internal.DoubleCheck.provider(UserSettingLoadingDialogFactory.create(repository));
  }

  public static final class Builder implements UserSettingPhoneComponent.Builder {

    private VerifyView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(VerifyView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserSettingPhoneComponent build() {
      // Throws IllegalStateException naming VerifyView when view() was not called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, VerifyView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerUserSettingPhoneComponent(appComponent, view);
    }
  }

  private static class ApplicationServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null RxErrorHandler from the AppComponent raises a NullPointerException with this
      // message when the presenter is first built.
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
