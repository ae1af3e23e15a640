package app.di.component2;

import app.di.module2.MemberLoadingDialogFactory;
import app.inject.membercenter.MemberCenterPresenterFactory;
import app.mvp.contract.MemberContract;
import app.mvp.factory.MemberCenterModelFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.user.injection.MemberCenterActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.quavevex.reading.mvp.model.MemberCenterModel;
import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the member center screen. It builds one model, one presenter and one helper per component
 * instance; the data manager and error handler come from the parent component on each request.
 */
public final class MemberCenterComponentImpl implements MemberCenterComponent {
  public Provider<IRepositoryManager> dataManagerProvider;

  public Provider<MemberCenterModel> memberCenterModelProvider;

  public Provider<MemberContract.MemberView> memberViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<MemberCenterPresenter> memberCenterPresenterProvider;

  public Provider<QMUITipDialog> appManagerProvider;

  public MemberCenterComponentImpl(AppComponent appComponent, MemberContract.MemberView memberCenterModule) {
    initialize(appComponent, memberCenterModule);
  }

  public static MemberCenterComponent.MemberCenterComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MemberContract.MemberView memberCenterModule) {
    this.dataManagerProvider = new DataManagerProvider(appComponent);
    this.memberCenterModelProvider =
        DoubleCheck.provider(MemberCenterModelFactory.create(dataManagerProvider));
    this.memberViewProvider = InstanceFactory.create(memberCenterModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // The raw cast lets the model provider be passed to the factory, and it is why initialize
    // suppresses unchecked warnings. DoubleCheck keeps one presenter per component.
    this.memberCenterPresenterProvider =
        DoubleCheck.provider(MemberCenterPresenterFactory.create(
            (Provider) memberCenterModelProvider, memberViewProvider, rxErrorHandlerProvider));
    // Built from the view alone and cached like the presenter, so every inject through this
    // component gets the same helper.
    this.appManagerProvider =
        DoubleCheck.provider(MemberLoadingDialogFactory.create(memberViewProvider));
  }

  @Override
  public void inject(MemberCenterActivity memberCenterActivity) {
    injectMemberCenterActivity(memberCenterActivity);
  }

  private MemberCenterActivity injectMemberCenterActivity(
      MemberCenterActivity instance) {
    // Both values come from DoubleCheck providers, so injecting a second activity with the same
    // component shares them.
    BaseActivity_MembersInjector.injectPresenter(instance, memberCenterPresenterProvider.get());
    MemberCenterActivityMembersInjector.injectHelper(instance, appManagerProvider.get());
    return instance;
  }

  public static final class Builder implements MemberCenterComponent.MemberCenterComponentBuilder {
    public MemberContract.MemberView memberCenterModule;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder memberCenterModule(MemberContract.MemberView memberCenterModule) {
      // Null is rejected here with a NullPointerException rather than later at build().
      this.memberCenterModule = Preconditions.checkNotNull(memberCenterModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MemberCenterComponent build() {
      // Fails with IllegalStateException naming the type if its setter was never called.
      Preconditions.checkBuilderRequirement(memberCenterModule, MemberContract.MemberView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MemberCenterComponentImpl(appComponent, memberCenterModule);
    }
  }

  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: every get() asks the parent again, and a null answer fails with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
