/*
 * Wires UserFragment with a presenter, the AppComponent's imageLoader() result and a
 * QMUITipDialog. initialize creates uncached providers that read the repository manager, error
 * handler, AppManager and Application from the AppComponent, and a provider holding the UserView.
 * It also creates DoubleCheck-cached providers for the model, the presenter and the dialog. The
 * model depends only on the repository manager and the dialog is built from the view provider,
 * while inject() assigns the three fields through the presenter, helper and service injectors.
 */
package app.di.component2;

import android.app.Application;

import app.inject.membercenter.MainUserPresenterFactory;
import app.main.injector.UserFragmentInjector;
import app.mvp.contract.UserContract;
import app.mvp.factory.MainUserModelFactory;
import app.di.module2.MainLoadingDialogFactory;
import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.model.MainUserModel;
import com.quavevex.reading.mvp.presenter.MainUserPresenter;
import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dependency graph for UserFragment. appComponent is kept as a field because injection reads
 * appComponent.imageLoader() directly instead of through a provider.
 */
public final class UserFragmentComponent implements UserComponent {
  public final com.jess.arms.di.component.AppComponent appComponent;

  public Provider<com.jess.arms.integration.IRepositoryManager> dataManagerProvider;

  public Provider<MainUserModel> userModelProvider;

  public Provider<UserContract.UserView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<com.jess.arms.integration.AppManager> cacheProvider;

  public Provider<Application> applicationProvider;

  public Provider<MainUserPresenter> userPresenterProvider;

  public Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> userAccountProvider;

  /**
   * appComponent is stored first for injection. initialize then uses the argument directly, so a
   * null appComponent only fails later, when a provider's get() or inject() runs.
   */
  public UserFragmentComponent(com.jess.arms.di.component.AppComponent appComponent, UserContract.UserView view) {
    this.appComponent = appComponent;
    initialize(appComponent, view);
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the current field
   * values. The repository-manager provider comes before the model, and the model and view come
   * before the presenter and the dialog.
   */
  private void initialize(com.jess.arms.di.component.AppComponent appComponent, UserContract.UserView view) {
    this.dataManagerProvider = new DataManagerFactory(appComponent);
    // One model per component, built on first request from the repository manager alone.
    this.userModelProvider =
        DoubleCheck.provider(MainUserModelFactory.create(dataManagerProvider));
    // Returns the UserView given to the builder, which both the presenter and the dialog factory
    // read.
    this.moduleProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponent);
    this.cacheProvider = new CacheFactory(appComponent);
    this.applicationProvider = new ApplicationFactory(appComponent);
    this.userPresenterProvider =
        DoubleCheck.provider(
            MainUserPresenterFactory.create(
                (Provider) userModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                cacheProvider,
                applicationProvider));
    // Cached, so every inject() through this component receives the same QMUITipDialog instance.
    this.userAccountProvider = DoubleCheck.provider(MainLoadingDialogFactory.create(moduleProvider));
  }

  /**
   * Delegates to injectUserFragment and discards its return value.
   */
  @Override
  public void inject(UserFragment userFragment) {
    injectUserFragment(userFragment);
  }

  /**
   * Runs in order: presenter, then imageLoader(), then the cached object. A failure at any step leaves the
   * later fields unset.
   */
  private UserFragment injectUserFragment(UserFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
    // imageLoader() is called on every inject() and is not cached, so repeated injections may receive
    // different objects. A null return throws NullPointerException.
    UserFragmentInjector.injectHelper(instance, Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The dialog is created here on the first inject(), after the presenter, so it is never built
    // when an earlier step throws.
    UserFragmentInjector.injectService(instance, userAccountProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Both setters throw NullPointerException on null, and build()
   * throws IllegalStateException for any input never set.
   */
  public static final class Builder implements UserComponent.Builder {
    public com.jess.arms.di.component.AppComponent appComponent;

    public UserContract.UserView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UserContract.UserView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserComponent build() {
      // The view is checked first, so with neither input given the message names UserView.
      if (view == null) {
        throw new IllegalStateException(UserContract.UserView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() gives a separate component with its own cached model, presenter and dialog.
      return new UserFragmentComponent(appComponent, view);
    }
  }

  /**
   * Reads repositoryManager() on every get(), and it is the model's only input.
   */
  public static class DataManagerFactory implements Provider<com.jess.arms.integration.IRepositoryManager> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public DataManagerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches rxErrorHandler() afresh on each get() and throws NullPointerException with the message
   * if it is null.
   */
  public static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public RxErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appManager() to the presenter with the same null check.
   */
  public static class CacheFactory implements Provider<com.jess.arms.integration.AppManager> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public CacheFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies application(), the presenter's last argument, uncached.
   */
  public static class ApplicationFactory implements Provider<Application> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ApplicationFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
