/*
 * Builds and injects the object graph for HomepageFragment, made of a presenter and a list
 * adapter. initialize creates three kinds of provider: plain wrappers that ask the AppComponent
 * for a shared dependency on every get(), a fixed provider holding the view, and
 * DoubleCheck-cached providers for the model, presenter and adapter, each built at most once per
 * component. inject() pulls the presenter and adapter into the fragment, and that first use
 * triggers their construction. Builder makes sure the AppComponent and the view are both supplied
 * before a component exists.
 */
package app.di.component2;

import android.app.Application;

import app.di.component.AppComponent;
import app.di.module2.HomepageAdapterFactory;
import app.inject.membercenter.MainHomepagePresenterFactory;
import app.main.injector.HomepageFragmentInjector;
import app.mvp.contract.ColumnContract;
import app.mvp.factory.MainHomepageModelFactory;
import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.MainHomepageModel;
import com.quavevex.reading.mvp.presenter.MainHomepagePresenter;
import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomepageFragmentComponent implements HomepageComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> dataManagerProvider;

  public Provider<com.google.gson.Gson> externalDepsProvider;

  public Provider<com.zchu.rxcache.RxCache> contextProvider;

  public Provider<MainHomepageModel> homepageModelProvider;

  public Provider<ColumnContract.ColumnView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<com.jess.arms.integration.AppManager> cacheProvider;

  public Provider<Application> applicationProvider;

  public Provider<MainHomepagePresenter> homepagePresenterProvider;

  public Provider<SupportQuickAdapter> adapterProvider;

  /**
   * A null appComponent is not caught here. It only shows up as a NullPointerException when a
   * wrapper provider's get() first runs, so the builder is the place to get early checks.
   */
  public HomepageFragmentComponent(AppComponent appComponent, ColumnContract.ColumnView view) {
    initialize(appComponent, view);
  }

  public static HomepageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the provider fields as they are at
   * that moment. A provider assigned after its consumer would be captured as null, so the inputs
   * come first, then the model, and then the model and view feed the presenter.
   */
  private void initialize(AppComponent appComponent, ColumnContract.ColumnView view) {
    this.dataManagerProvider = new DataManagerFactory(appComponent);
    this.externalDepsProvider = new ExternalDepsFactory(appComponent);
    this.contextProvider = new ContextFactory(appComponent);
    // DoubleCheck memoizes the first result with double-checked locking. One model, built from the
    // repository manager, Gson and RxCache, is therefore shared for this component's lifetime.
    this.homepageModelProvider =
        DoubleCheck.provider(
            MainHomepageModelFactory.create(
                dataManagerProvider, externalDepsProvider, contextProvider));
    this.moduleProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponent);
    this.cacheProvider = new CacheFactory(appComponent);
    this.applicationProvider = new ApplicationFactory(appComponent);
    // The cache and application providers are uncached wrappers, but DoubleCheck builds the
    // presenter only once, so appComponent.appManager() and application() are called once per component.
    this.homepagePresenterProvider =
        DoubleCheck.provider(
            MainHomepagePresenterFactory.create(
                (Provider) homepageModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                cacheProvider,
                applicationProvider));
    // Takes no inputs from this graph and is cached, so every inject() through this component
    // hands the fragment the same adapter instance.
    this.adapterProvider = DoubleCheck.provider(HomepageAdapterFactory.create());
  }

  /**
   * The presenter is set before the adapter, so an exception while building the presenter leaves
   * the adapter unset.
   */
  @Override
  public void inject(HomepageFragment homePageFragment) {
    injectHomepageFragment(homePageFragment);
  }

  private HomepageFragment injectHomepageFragment(HomepageFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, homepagePresenterProvider.get());
    HomepageFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters throw NullPointerException on null at once, and
   * build() throws IllegalStateException for any input that was never set.
   */
  public static final class Builder implements HomepageComponent.Builder {
    public AppComponent appComponent;

    public ColumnContract.ColumnView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ColumnContract.ColumnView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomepageComponent build() {
      // The view is checked first, so when neither input was set the message names ColumnView, not
      // AppComponent.
      if (view == null) {
        throw new IllegalStateException(ColumnContract.ColumnView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component, so the cached model, presenter and adapter are never
      // shared across built components.
      return new HomepageFragmentComponent(appComponent, view);
    }
  }

  /**
   * Reads Gson from the AppComponent on each get() without caching. A null result throws
   * NullPointerException with the message below.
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
   * Uses the same pattern for the repository manager, which feeds the model factory.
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
   * Supplies the RxCache from getHttpCache(), which is the model's third input.
   */
  public static class ContextFactory implements Provider<com.zchu.rxcache.RxCache> {
    public final AppComponent appComponent;

    public ContextFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.zchu.rxcache.RxCache get() {
      return Preconditions.checkNotNull(
          appComponent.getHttpCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the RxErrorHandler for the presenter on each get() and stores no result here.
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
   * Returns appComponent.appManager(), the presenter's fourth argument, with the null check
   * repeated on each call.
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
   * Returns the Application from the AppComponent as the last presenter argument. A null result
   * throws NullPointerException.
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
