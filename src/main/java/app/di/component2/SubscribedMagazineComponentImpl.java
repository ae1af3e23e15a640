/*
 * Wires a SubscribedMagazineActivity from an AppComponent and a
 * ResourceListContract.ResourceListView given to the builder. Two uncached adapters read the
 * repository manager and Gson from the AppComponent, and both feed a MagazineListModel. The model,
 * view and RxErrorHandler then feed a MagazineListPresenter. The adapter is built without inputs,
 * and the item decoration and layout manager are built from the view. All five objects are
 * DoubleCheck-cached, so one component hands the same instances to every activity it injects.
 */
package app.di.component2;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module2.MagazineGridAdapterFactory;
import app.di.module2.MagazineListItemDecorationFactory;
import app.di.module2.MagazineListLayoutManagerFactory;
import app.inject.membercenter.MagazineListPresenterFactory;
import app.mvp.contract.ResourceListContract;
import app.mvp.factory.MagazineListModelFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.user.injection.SubscribedMagazineActivityMembersInjector;

import com.google.gson.Gson;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.MagazineListModel;
import com.quavevex.reading.mvp.presenter.MagazineListPresenter;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubscribedMagazineComponentImpl implements SubscribedMagazineActivityComponent {
    private Provider<MagazineListModel> magazineListModelProvider;
    private Provider<MagazineListPresenter> magazineListPresenterProvider;
    private Provider<IRepositoryManager> contextProvider;
    /**
     * Supplies the Gson that MagazineListModelFactory receives alongside the repository manager.
     */
    private Provider<Gson> appComponentProvider;
    private Provider<ResourceListContract.ResourceListView> view;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<SupportQuickAdapter> adapterProvider;
    private Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    /**
     * Private, so instances come only from Builder.build once both arguments are known to be
     * non-null.
     */
    private SubscribedMagazineComponentImpl(AppComponent appComponentParam, ResourceListContract.ResourceListView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static SubscribedMagazineActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Both AppComponent adapters must exist before the model provider, which takes them as its two
     * inputs. The view and error handler must exist before the presenter, and the view before the
     * decoration and layout manager. Reordering would pass null providers to the factories.
     */
    private void initialize(final AppComponent appComponent, ResourceListContract.ResourceListView viewParam) {
        this.contextProvider = new AppComponentProvider(appComponent);
        this.appComponentProvider = new AppComponentProvider2(appComponent);
        this.magazineListModelProvider = DoubleCheck.provider(MagazineListModelFactory.create(contextProvider, appComponentProvider));

        this.view = InstanceFactory.create(viewParam);
        this.errorHandlerProvider = new AppErrorHandlerProvider(appComponent);
        // The presenter receives the cached model provider, so it shares the component's single
        // MagazineListModel.
        this.magazineListPresenterProvider = DoubleCheck.provider(MagazineListPresenterFactory.create((Provider) magazineListModelProvider, view, errorHandlerProvider));

        // MagazineGridAdapterFactory takes no inputs, so the adapter is independent of the view
        // and the AppComponent.
        this.adapterProvider = DoubleCheck.provider(MagazineGridAdapterFactory.create());
        this.itemDecorationProvider = DoubleCheck.provider(MagazineListItemDecorationFactory.create(view));
        this.layoutManagerProvider = DoubleCheck.provider(MagazineListLayoutManagerFactory.create(view));
    }



    @Override
    public void inject(SubscribedMagazineActivity subscribedMagazineActivity) {
        injectSubscribedMagazineActivity(subscribedMagazineActivity);
    }

    /**
     * The presenter is injected first. On the first call this builds the model and triggers both
     * AppComponent lookups. The adapter, item decoration and layout manager follow in that order,
     * and the same instance is returned.
     */
    private SubscribedMagazineActivity injectSubscribedMagazineActivity(SubscribedMagazineActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, magazineListPresenterProvider.get());
        SubscribedMagazineActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
        SubscribedMagazineActivityMembersInjector.injectItemDecoration(instance, itemDecorationProvider.get());
        SubscribedMagazineActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
        return instance;
    }
    /**
     * Queries repositoryManager() on each get(). A null result throws NullPointerException with
     * the message.
     */
    private static class AppComponentProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;
        AppComponentProvider(AppComponent component) {
            this.appComponent = component;
        }
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Adapts AppComponent.gson() with the same null check. Like the other adapters it does not
     * cache, but the model that consumes it is cached.
     */
    private static class AppComponentProvider2 implements Provider<Gson> {
        private final AppComponent appComponent;
        AppComponentProvider2(AppComponent component) {
            this.appComponent = component;
        }
        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same uncached pattern, for the RxErrorHandler.
     */
    private static class AppErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;
        AppErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Setters reject null immediately with NullPointerException.
     */
    private static final class Builder implements  SubscribedMagazineActivityComponent.Builder{
        private AppComponent appComponent;
        private ResourceListContract.ResourceListView view;
        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder view(ResourceListContract.ResourceListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SubscribedMagazineActivityComponent build() {
            // build throws IllegalStateException for the first missing input, checking the view
            // before the AppComponent.
            Preconditions.checkBuilderRequirement(view, ResourceListContract.ResourceListView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SubscribedMagazineComponentImpl(appComponent, view);
        }
    }

}
