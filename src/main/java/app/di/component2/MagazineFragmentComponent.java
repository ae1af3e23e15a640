/*
 * Wires MagazineFragment's presenter. initialize sets up uncached providers that fetch the
 * repository manager, Gson, error handler, AppManager and Application from the AppComponent on
 * each get(). It adds a provider holding the ListView, plus DoubleCheck-cached providers for the
 * model and presenter. The model depends on the repository manager and Gson only, while the
 * presenter takes the model, view, error handler, AppManager and Application. inject() sets only
 * the presenter, and that first use triggers the whole chain.
 */
package app.di.component2;

import android.app.Application;

import app.di.component.AppComponent;
import app.inject.membercenter.MainMagazinePresenterFactory;
import app.mvp.contract.ListContract;
import app.mvp.factory.MainMagazineModelFactory;
import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.model.MainMagazineModel;
import com.quavevex.reading.mvp.presenter.MainMagazinePresenter;
import com.quavevex.reading.mvp.ui.main.fragment.MagazineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagazineFragmentComponent implements MainMagazineComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> dataManagerProvider;

  public Provider<com.google.gson.Gson> externalDepsProvider;

  public Provider<MainMagazineModel> magazineModelProvider;

  public Provider<ListContract.ListView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<com.jess.arms.integration.AppManager> cacheProvider;

  public Provider<Application> applicationProvider;

  public Provider<MainMagazinePresenter> magazinePresenterProvider;

  /**
   * appComponent is only captured by the wrapper providers, so a null value here fails later, at
   * the first get(), not now.
   */
  public MagazineFragmentComponent(AppComponent appComponent, ListContract.ListView view) {
    initialize(appComponent, view);
  }

  public static MainMagazineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call reads the provider fields
   * immediately. Moving the presenter line above the model line would pass the presenter a null
   * model provider.
   */
  private void initialize(AppComponent appComponent, ListContract.ListView view) {
    this.dataManagerProvider = new DataManagerFactory(appComponent);
    this.externalDepsProvider = new ExternalDepsFactory(appComponent);
    // Built on first request, then reused by every later get() on this component.
    this.magazineModelProvider =
        DoubleCheck.provider(
            MainMagazineModelFactory.create(dataManagerProvider, externalDepsProvider));
    // Returns the ListView given to the builder, the same instance on every get().
    this.moduleProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponent);
    this.cacheProvider = new CacheFactory(appComponent);
    this.applicationProvider = new ApplicationFactory(appComponent);
    this.magazinePresenterProvider =
        DoubleCheck.provider(
            MainMagazinePresenterFactory.create(
                (Provider) magazineModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                cacheProvider,
                applicationProvider));
  }

  /**
   * Only the presenter is injected, and the fragment receives the same cached presenter on every
   * call through this component.
   */
  @Override
  public void inject(MagazineFragment magazineFragment) {
    injectMagazineFragment(magazineFragment);
  }

  private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, magazinePresenterProvider.get());
    return instance;
  }

  /**
   * Needs listView() and appComponent() before build(), and both setters refuse null arguments
   * immediately.
   */
  public static final class Builder implements MainMagazineComponent.Builder {
    public AppComponent appComponent;

    public ListContract.ListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder listView(ListContract.ListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainMagazineComponent build() {
      // The view is checked before appComponent, so with nothing set the error names ListView.
      if (view == null) {
        throw new IllegalStateException(ListContract.ListView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a fresh component, so two built components hold separate models and
      // presenters.
      return new MagazineFragmentComponent(appComponent, view);
    }
  }

  /**
   * Fetches Gson from the AppComponent on every get(). A null result throws NullPointerException
   * with the message.
   */
  public static class ExternalDepsFactory implements Provider<com.google.gson.Gson> {
    public final AppComponent appComponent;

    public ExternalDepsFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the repository manager, the model's first input, in the same way.
   */
  public static class DataManagerFactory implements Provider<com.jess.arms.integration.IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps rxErrorHandler() for the presenter with the same null check.
   */
  public static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appManager() with no caching, although the presenter itself is built only once.
   */
  public static class CacheFactory implements Provider<com.jess.arms.integration.AppManager> {
    public final AppComponent appComponent;

    public CacheFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps application(), the presenter's last argument.
   */
  public static class ApplicationFactory implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
