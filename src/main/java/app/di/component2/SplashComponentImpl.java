/*
 * Builds the dependency graph for SplashActivity. initialize() turns the AppComponent and the
 * DownloadView into providers, and inject() sets the activity's presenter from them. Six nested
 * provider classes adapt AppComponent accessors (repository manager, Gson, error handler, cache
 * file, app manager, application) to Provider. Each calls through on every get() and rejects null.
 * Only the model and presenter are DoubleCheck-wrapped, so each component instance creates them at
 * most once. The Builder needs the view and AppComponent set before build().
 */
package app.di.component2;

import android.app.Application;

import app.ui.base.BaseActivity_MembersInjector;
import app.mvp.contract.DownloadContract;
import app.inject.membercenter.SplashPresenterFactory;
import app.mvp.factory.SplashModelFactory;

import com.quavevex.reading.mvp.model.SplashModel;
import com.quavevex.reading.mvp.presenter.SplashPresenter;
import com.quavevex.reading.mvp.ui.splash.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashComponentImpl implements SplashComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public Provider<com.google.gson.Gson> configProvider;

  public Provider<SplashModel> splashModelProvider;

  public Provider<DownloadContract.DownloadView> splashViewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<File> cacheFileProvider;

  public Provider<com.jess.arms.integration.AppManager> cacheProvider;

  public Provider<Application> applicationProvider;

  public Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Only initialize() runs here. No model, presenter or AppComponent accessor is invoked until
   * inject().
   */
  public SplashComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, DownloadContract.DownloadView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Lines must keep this order, since each factory receives the provider fields' current values.
   * Moving the presenter line up would pass null providers into SplashPresenterFactory.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final DownloadContract.DownloadView viewParam){
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.configProvider = new ConfigProvider(appComponentParam);
    // The model draws on both the repository manager and the Gson instance from AppComponent, and
    // is cached for the component's lifetime.
    this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider, configProvider));
    this.splashViewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.cacheFileProvider = new CacheFileProvider(appComponentParam);
    this.cacheProvider = new CacheProviderF(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The presenter gets six inputs: the model (through a raw Provider cast), the bound view, the
    // error handler, the cache file, AppManager and Application. Only the presenter itself is
    // cached; the last four are re-read from AppComponent whenever their providers are asked.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create((Provider) splashModelProvider, splashViewProvider, errorHandlerProvider, cacheFileProvider, cacheProvider, applicationProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * get() creates the presenter on the first inject() and returns that same presenter on later
   * calls to this component instance.
   */
  private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
    BaseActivity_MembersInjector.injectPresenter(splashActivity, splashPresenterProvider.get());
    return splashActivity;
  }

  /**
   * view and appComponent stay null until their setters run. A setter given null throws
   * NullPointerException at once, and build() throws IllegalStateException for whichever field is
   * still missing.
   */
  public static final class Builder implements SplashComponent.Builder {
    public DownloadContract.DownloadView view;

    public com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder setView(DownloadContract.DownloadView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(view, DownloadContract.DownloadView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SplashComponentImpl(appComponent, view);
    }
  }

  /**
   * Each wrapper below holds the AppComponent and forwards one accessor. A null from that accessor
   * becomes a NullPointerException at get(), so at injection time rather than at build().
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CacheProviderF yields appComponent.appManager(), which the presenter factory receives through
   * cacheProvider.
   */
  public static class CacheProviderF implements Provider<com.jess.arms.integration.AppManager> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public CacheProviderF(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the File returned by appComponent.cacheFile() to the presenter factory.
   */
  public static class CacheFileProvider implements Provider<File> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public CacheFileProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public File get() {
      return Preconditions.checkNotNull(appComponent.cacheFile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ConfigProvider yields appComponent.gson(), which the model factory takes alongside the
   * repository manager.
   */
  public static class ConfigProvider implements Provider<com.google.gson.Gson> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
