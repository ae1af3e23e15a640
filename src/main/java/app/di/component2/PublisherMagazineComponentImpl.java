package app.di.component2;

import android.app.Application;

import app.inject.membercenter.PublisherResourcePresenterFactory;
import app.mvp.contract.ArticleContract;
import app.mvp.factory.PublisherResourceModelFactory;
import app.ui.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.PublisherResourceModel;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the publisher magazine fragment. It builds one model and one presenter per component, with
 * the data manager, error handler, config and application read from the parent each time.
 */
public final class PublisherMagazineComponentImpl implements PublisherMagazineComponent {
  public Provider<IRepositoryManager> dataManagerProvider;

  public Provider<PublisherResourceModel> publisherResourceModelProvider;

  public Provider<ArticleContract.ArticleView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<AppManager> appConfigProvider;

  public Provider<Application> applicationProvider;

  public Provider<PublisherResourcePresenter> presenterProvider;

  public PublisherMagazineComponentImpl(AppComponent appComponent,
      ArticleContract.ArticleView publisherResourceModule) {
    initialize(appComponent, publisherResourceModule);
  }

  public static PublisherMagazineComponent.MagazineComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the factory that takes them is called. Factories keep the
   * field value from that moment, so a later assignment would leave them holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent,
      final ArticleContract.ArticleView publisherResourceModule) {
    this.dataManagerProvider = new DataManagerProvider(appComponent);
    this.publisherResourceModelProvider =
        DoubleCheck.provider(PublisherResourceModelFactory.create(dataManagerProvider));
    this.moduleProvider = InstanceFactory.create(publisherResourceModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.appConfigProvider = new AppConfigProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The raw model cast is why warnings are suppressed. The cached presenter is shared by every
    // inject through this component.
    this.presenterProvider =
        DoubleCheck.provider(PublisherResourcePresenterFactory.create(
            (Provider) publisherResourceModelProvider, moduleProvider, rxErrorHandlerProvider, appConfigProvider, applicationProvider));
  }

  @Override
  public void inject(MagazineFragment magazineFragment) {
    injectMagazineFragment(magazineFragment);
  }

  private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
    // Because the presenter provider caches, injecting again with this component reuses the
    // existing presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements PublisherMagazineComponent.MagazineComponentBuilder {
    public ArticleContract.ArticleView publisherResourceModule;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder publisherResourceModule(
        ArticleContract.ArticleView publisherResourceModule) {
      // Rejects null immediately with a NullPointerException.
      this.publisherResourceModule = Preconditions.checkNotNull(publisherResourceModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PublisherMagazineComponent build() {
      // Both inputs are required; a missing one throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(publisherResourceModule, ArticleContract.ArticleView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PublisherMagazineComponentImpl(appComponent, publisherResourceModule);
    }
  }

  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call goes back to the parent with no caching, and a null answer fails with this
      // message.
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

  public static class AppConfigProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
