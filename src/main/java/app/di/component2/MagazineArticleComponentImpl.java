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
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineArticleFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the magazine article fragment. It builds one model and one presenter per component
 * instance; everything else is read from the parent component on each request.
 */
public final class MagazineArticleComponentImpl implements MagazineArticleComponent {
  public Provider<IRepositoryManager> dataManagerProvider;

  public Provider<PublisherResourceModel> publisherResourceModelProvider;

  public Provider<ArticleContract.ArticleView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<AppManager> appConfigProvider;

  public Provider<Application> applicationProvider;

  public Provider<PublisherResourcePresenter> presenterProvider;

  public MagazineArticleComponentImpl(AppComponent appComponent,
      ArticleContract.ArticleView publisherResourceModule) {
    initialize(appComponent, publisherResourceModule);
  }

  public static MagazineArticleComponent.MagazineArticleComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Keep this order. Each factory captures the provider fields as they are at that moment, so any
   * provider used later must already be assigned.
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
    // The raw cast on the model provider is why unchecked warnings are suppressed. DoubleCheck
    // caches the presenter, so repeated inject calls share it.
    this.presenterProvider =
        DoubleCheck.provider(PublisherResourcePresenterFactory.create(
            (Provider) publisherResourceModelProvider, moduleProvider, rxErrorHandlerProvider, appConfigProvider, applicationProvider));
  }

  @Override
  public void inject(MagazineArticleFragment magazineArticleFragment) {
    injectMagazineArticleFragment(magazineArticleFragment);
  }

  private MagazineArticleFragment injectMagazineArticleFragment(
      MagazineArticleFragment instance) {
    // Only the presenter is injected. Calling inject twice with the same component hands over the
    // same instance.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements MagazineArticleComponent.MagazineArticleComponentBuilder {
    public ArticleContract.ArticleView publisherResourceModule;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder publisherResourceModule(
        ArticleContract.ArticleView publisherResourceModule) {
      // Null fails here with a NullPointerException, not later at build().
      this.publisherResourceModule = Preconditions.checkNotNull(publisherResourceModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MagazineArticleComponent build() {
      // An unset view or parent fails with IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(publisherResourceModule, ArticleContract.ArticleView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MagazineArticleComponentImpl(appComponent, publisherResourceModule);
    }
  }

  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached. Each call asks the parent and turns a null result into a NullPointerException.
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
