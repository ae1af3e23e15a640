/*
 * Builds the dependencies UpdateListActivity needs: a presenter, an adapter, an item decoration
 * and a layout manager. initialize creates uncached providers that read the repository manager,
 * Gson and error handler from the AppComponent, and a provider holding the ResourceListView. It
 * also creates DoubleCheck-cached providers for the model, the presenter and the three view
 * helpers. The view provider feeds the presenter, the item decoration and the layout manager, and
 * inject() fills the four activity fields in a fixed order.
 */
package app.di.component2;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module2.MagazineGridAdapterFactory;
import app.di.module2.MagazineListItemDecorationFactory;
import app.di.module2.MagazineListLayoutManagerFactory;
import app.inject.magazine.UpdateListActivityMembersInjector;
import app.inject.membercenter.MagazineListPresenterFactory;
import app.mvp.contract.ResourceListContract;
import app.mvp.factory.MagazineListModelFactory;
import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.MagazineListModel;
import com.quavevex.reading.mvp.presenter.MagazineListPresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdateListActivityComponent implements UpdateListComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> dataManagerProvider;

  public Provider<com.google.gson.Gson> externalDepsProvider;

  public Provider<MagazineListModel> magazineListModelProvider;

  public Provider<ResourceListContract.ResourceListView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<MagazineListPresenter> magazineListPresenterProvider;

  public Provider<SupportQuickAdapter> adapterProvider;

  public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * The constructor does not check appComponent for null. It is only captured by the wrapper
   * providers, so a null value fails at a later get().
   */
  public UpdateListActivityComponent(
      com.jess.arms.di.component.AppComponent appComponent, ResourceListContract.ResourceListView view) {
    initialize(appComponent, view);
  }

  public static UpdateListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies. The model and view providers must be assigned before the
   * presenter, decoration and layout-manager factories capture them, or those factories would hold
   * null.
   */
  private void initialize(
      com.jess.arms.di.component.AppComponent appComponent, ResourceListContract.ResourceListView view) {
    this.dataManagerProvider = new DataManagerFactory(appComponent);
    this.externalDepsProvider = new ExternalDepsFactory(appComponent);
    this.magazineListModelProvider =
        DoubleCheck.provider(
            MagazineListModelFactory.create(dataManagerProvider, externalDepsProvider));
    // Holds the exact view passed to the builder, which the presenter, decoration and layout
    // manager all share.
    this.moduleProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponent);
    // The presenter takes only the model, view and error handler, and no AppManager or Application
    // is supplied to it here.
    this.magazineListPresenterProvider =
        DoubleCheck.provider(
            MagazineListPresenterFactory.create(
                (Provider) magazineListModelProvider, moduleProvider, rxErrorHandlerProvider));
    // Built with no inputs from this graph and cached.
    this.adapterProvider = DoubleCheck.provider(MagazineGridAdapterFactory.create());
    // Both view helpers read the ResourceListView and both are cached. Reusing this component for
    // another activity therefore hands it the same decoration and layout manager instances.
    this.itemDecorationProvider =
        DoubleCheck.provider(MagazineListItemDecorationFactory.create(moduleProvider));
    this.layoutManagerProvider =
        DoubleCheck.provider(MagazineListLayoutManagerFactory.create(moduleProvider));
  }

  /**
   * Sets the presenter first, then the adapter, item decoration and layout manager. An exception
   * at any step leaves the later fields unset.
   */
  @Override
  public void inject(UpdateListActivity activity) {
    injectUpdateListActivity(activity);
  }

  private UpdateListActivity injectUpdateListActivity(UpdateListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, magazineListPresenterProvider.get());
    UpdateListActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    UpdateListActivityMembersInjector.injectItemDecoration(
        instance, itemDecorationProvider.get());
    UpdateListActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once. build() reports the first missing input, checking the view
   * before appComponent.
   */
  public static final class Builder implements UpdateListComponent.Builder {
    public com.jess.arms.di.component.AppComponent appComponent;

    public ResourceListContract.ResourceListView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ResourceListContract.ResourceListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UpdateListComponent build() {
      if (view == null) {
        throw new IllegalStateException(ResourceListContract.ResourceListView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every build() yields an independent component with its own cached objects.
      return new UpdateListActivityComponent(appComponent, view);
    }
  }

  public static class ExternalDepsFactory implements Provider<com.google.gson.Gson> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public ExternalDepsFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.gson() on each get() and throws NullPointerException with this message if it
     * returns null.
     */
    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads repositoryManager() on every get(), with no caching. A null result throws
   * NullPointerException with the message shown.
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
   * Supplies the presenter's error handler the same way, reading it anew on each call.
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
}
