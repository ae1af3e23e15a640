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
import com.quavevex.reading.mvp.ui.publisher.fragment.child.NewMediaArticleFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the new media article fragment. It builds one model and one presenter per component
 * instance; the other dependencies are fetched from the parent component on every request.
 */
public final class NewMediaArticleComponentImpl implements NewMediaArticleComponent {
  public Provider<IRepositoryManager> dataManagerProvider;

  public Provider<PublisherResourceModel> publisherResourceModelProvider;

  public Provider<ArticleContract.ArticleView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<AppManager> appConfigProvider;

  public Provider<Application> applicationProvider;

  public Provider<PublisherResourcePresenter> presenterProvider;

  public NewMediaArticleComponentImpl(AppComponent appComponent,
      ArticleContract.ArticleView publisherResourceModule) {
    initialize(appComponent, publisherResourceModule);
  }

  public static NewMediaArticleComponent.NewMediaArticleComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Keep this order. Each factory stores the provider fields as they are when called, so a
   * provider must be assigned before any line that passes it on.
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
    // The raw cast on the model provider is the reason for the unchecked suppression. DoubleCheck
    // makes the presenter a single instance per component.
    this.presenterProvider =
        DoubleCheck.provider(PublisherResourcePresenterFactory.create(
            (Provider) publisherResourceModelProvider, moduleProvider, rxErrorHandlerProvider, appConfigProvider, applicationProvider));
  }

  @Override
  public void inject(NewMediaArticleFragment newMediaArticleFragment) {
    injectNewMediaArticleFragment(newMediaArticleFragment);
  }

  private NewMediaArticleFragment injectNewMediaArticleFragment(
      NewMediaArticleFragment instance) {
    // Only the presenter is injected. A second inject through the same component gets the same
    // instance.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements NewMediaArticleComponent.NewMediaArticleComponentBuilder {
    public ArticleContract.ArticleView publisherResourceModule;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder publisherResourceModule(
        ArticleContract.ArticleView publisherResourceModule) {
      // Null fails here with a NullPointerException rather than later at build().
      this.publisherResourceModule = Preconditions.checkNotNull(publisherResourceModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewMediaArticleComponent build() {
      // If either setter was skipped, this throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(publisherResourceModule, ArticleContract.ArticleView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewMediaArticleComponentImpl(appComponent, publisherResourceModule);
    }
  }

  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached. Every call asks the parent, and a null result becomes a NullPointerException.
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
