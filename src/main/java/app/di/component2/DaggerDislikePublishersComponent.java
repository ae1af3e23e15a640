/*
 * Supplies a DislikePublishersActivity with a UsersPublisherPresenter, a SupportQuickAdapter, an
 * item decoration and a layout manager. The Builder collects a PublisherView and an AppComponent,
 * build() insists on both, and the constructor's single initialize call assigns the providers in
 * an order where each factory receives providers that already exist. The repository manager and
 * RxErrorHandler come from the AppComponent through small adapter providers. The model, presenter,
 * adapter, decoration and layout manager are DoubleCheck singletons for this component, and
 * injectActivity pulls each value and writes it into the activity.
 */
package app.di.component2;

import androidx.recyclerview.widget.RecyclerView;

import app.inject.membercenter.UsersPublisherPresenterFactory;
import app.mvp.factory.UsersPublisherModelFactory;
import app.mvp.contract.UsersPublisherContract.PublisherView;
import app.di.module2.SupportAdapterFactory;
import app.di.module2.LayoutManagerFactory;
import app.di.module2.ItemDecorationFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.user.injection.DislikePublishersActivityMembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.UsersPublisherModel;
import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;
import com.quavevex.reading.mvp.ui.user.activity.DislikePublishersActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerDislikePublishersComponent implements DislikePublishersComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<UsersPublisherModel> usersPublisherModel;

  private Provider<PublisherView> repository;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<UsersPublisherPresenter> presenter;

  private Provider<SupportQuickAdapter> adapter;

  private Provider<RecyclerView.ItemDecoration> itemDecoration;

  private Provider<RecyclerView.LayoutManager> layoutManager;

  private DaggerDislikePublishersComponent(com.jess.arms.di.component.AppComponent appComponent, PublisherView view) {

    initialize(appComponent, view);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DislikePublishersActivity item) {
    // Runs injectActivity for the given activity; the returned reference is not used here.
    injectActivity(item);
  }

  /**
   * itemDecoration's value goes to injectItemDecoration and layoutManager's value to
   * injectLayoutManager. Keep this pairing if fields or factories are renamed.
   */
  private DislikePublishersActivity injectActivity(DislikePublishersActivity dislikePublishersActivity) {
    // The presenter goes first through the base-activity injector, and this get() is where the
    // model and presenter are actually built.
    BaseActivity_MembersInjector.injectPresenter(dislikePublishersActivity, presenter.get());
    // The adapter factory takes no inputs, so the adapter depends on neither the view nor the
    // AppComponent.
    DislikePublishersActivityMembersInjector.injectAdapter(dislikePublishersActivity, adapter.get());
    DislikePublishersActivityMembersInjector.injectItemDecoration(dislikePublishersActivity, itemDecoration.get());
    DislikePublishersActivityMembersInjector.injectLayoutManager(dislikePublishersActivity, layoutManager.get());
    return dislikePublishersActivity;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, PublisherView view) {

    this.serviceProvider = new ApplicationServiceProvider(appComponent);

    // Memoized per component; its factory holds serviceProvider, so the repository manager is
    // requested only when the model is first made.
    this.usersPublisherModel =
        dagger.internal.DoubleCheck.provider(UsersPublisherModelFactory.create(serviceProvider));

    this.repository = dagger.internal.InstanceFactory.create(view);

    this.errorHandler = new RxErrorHandlerProvider(appComponent);

    // Needs the model, view and error handler providers set on the lines above; placed earlier, it
    // would hand the factory fields that are still null.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            UsersPublisherPresenterFactory.create(
                (Provider) usersPublisherModel, repository, errorHandler));

    this.adapter = dagger.internal.DoubleCheck.provider(SupportAdapterFactory.create());

    // The decoration and the layout manager are both derived from the view provider, so they are
    // built after repository is assigned.
    this.itemDecoration = dagger.internal.DoubleCheck.provider(ItemDecorationFactory.create(repository));

    this.layoutManager = dagger.internal.DoubleCheck.provider(LayoutManagerFactory.create(repository));
  }

  public static final class Builder implements DislikePublishersComponent.Builder {

    private PublisherView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(PublisherView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DislikePublishersComponent build() {
      // A missing view or AppComponent throws IllegalStateException here, before any provider is
      // created.
      dagger.internal.Preconditions.checkBuilderRequirement(view, PublisherView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerDislikePublishersComponent(appComponent, view);
    }
  }

  private static class ApplicationServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Wraps the AppComponent accessor; a null result fails fast with a NullPointerException
      // carrying this message.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
