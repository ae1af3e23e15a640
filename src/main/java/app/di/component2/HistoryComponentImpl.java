/*
 * Builds and injects the dependencies of a HistoryFragment using Dagger providers. A builder
 * collects an AppComponent and the search-history view, and build() checks that both are set. The
 * constructor then wires a provider graph: wrapper providers pull the repository manager, Room
 * database and RxErrorHandler from the AppComponent, and cached providers build the model, adapter
 * and presenter on top of them. inject() reads the cached presenter and adapter and stores them
 * into the fragment.
 */
package app.di.component2;

import app.di.module2.SearchHistoryAdapterFactory;
import app.mvp.contract.SearchHistoryContract;
import app.mvp.factory.SearchHistoryModelFactory;
import app.inject.membercenter.SearchHistoryPresenterFactory;
import app.search.injection.HistoryFragmentMembersInjector;
import app.ui.base.BaseFragment_MembersInjector;
import app.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchHistoryModel;
import com.quavevex.reading.mvp.presenter.SearchHistoryPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.HistoryFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryComponentImpl implements HistoryComponent {
    public Provider<SearchHistoryModel> searchHistoryModel;
    public Provider<SearchHistoryContract.SearchHistoryView> searchHistoryModule;
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<IRepositoryManager> dataManager;
    public Provider<MyRoomDatabase> roomDatabase;
    public Provider<SupportQuickAdapter> quickAdapter;
    public Provider<SearchHistoryPresenter> searchHistoryPresenter;

    public HistoryComponentImpl(AppComponent coreComponentParam, SearchHistoryContract.SearchHistoryView searchHistoryModuleParam) {
        this.initialize(coreComponentParam, searchHistoryModuleParam);
    }

    public static HistoryComponent.Builder builder() {
        return new HistoryComponentImpl.HistoryComponentBuilderImpl();
    }

    /**
     * Assignment order matters. Each factory is handed the Provider objects at the moment it is
     * created, so a provider field that was not yet assigned would be passed in as null.
     */
    private void initialize(final AppComponent coreComponentParam, final SearchHistoryContract.SearchHistoryView searchHistoryModuleParam) {
        this.dataManager = new HistoryComponentImpl.DataManagerProvider(coreComponentParam);
        this.roomDatabase = new HistoryComponentImpl.RoomDatabaseProvider(coreComponentParam);
        // DoubleCheck memoizes the first get(), so the model is built once per component and
        // shared by every later presenter lookup.
        this.searchHistoryModel = DoubleCheck.provider(SearchHistoryModelFactory.create(this.dataManager, this.roomDatabase));
        // Wraps the view the builder already holds so it can be given to the presenter factory as
        // a Provider; every get() returns that same object.
        this.searchHistoryModule = InstanceFactory.create(searchHistoryModuleParam);
        this.rxErrorHandler = new HistoryComponentImpl.RxErrorHandlerProvider(coreComponentParam);
        // This provider is cached, so the adapter given to the presenter and the one set on the
        // fragment in injectFragment are the same instance.
        this.quickAdapter = DoubleCheck.provider(SearchHistoryAdapterFactory.create());
        // The model provider is passed as a raw Provider, so its element type is not checked at
        // compile time. The presenter itself is also cached once per component.
        this.searchHistoryPresenter = DoubleCheck.provider(SearchHistoryPresenterFactory.create((Provider) this.searchHistoryModel, this.searchHistoryModule, this.rxErrorHandler, this.quickAdapter));
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
        this.injectFragment(historyFragment);
    }

    /**
     * Sets the presenter first, then the adapter. Both come from cached providers, so injecting
     * two fragments through one component gives both the same presenter and adapter.
     */
    private HistoryFragment injectFragment(HistoryFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.searchHistoryPresenter.get());
        HistoryFragmentMembersInjector.injectAdapter(instance, this.quickAdapter.get());
        return instance;
    }

    public static final class HistoryComponentBuilderImpl implements HistoryComponent.Builder {
        public SearchHistoryContract.SearchHistoryView searchHistoryModule;
        public AppComponent coreComponent;

        public HistoryComponentBuilderImpl() {
        }

        @Override
        public HistoryComponent build() {
            // checkBuilderRequirement throws IllegalStateException for an unset value. If only
            // appComponent(...) was called, build() fails here on the view before the AppComponent
            // is checked.
            Preconditions.checkBuilderRequirement(this.searchHistoryModule, SearchHistoryContract.SearchHistoryView.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, AppComponent.class);
            return new HistoryComponentImpl(this.coreComponent, this.searchHistoryModule);
        }

        @Override
        public HistoryComponentImpl.HistoryComponentBuilderImpl fragment(SearchHistoryContract.SearchHistoryView instance) {
            // A null view is rejected immediately with NullPointerException, not later at build().
            this.searchHistoryModule = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public HistoryComponentImpl.HistoryComponentBuilderImpl appComponent(AppComponent instance) {
            this.coreComponent = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Not cached: each get() asks the AppComponent again, and a null result throws
     * NullPointerException with the message below.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent coreComponent;

        public RxErrorHandlerProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.coreComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the Room database: it is fetched from the AppComponent on every get(), and
     * null is rejected.
     */
    public static class RoomDatabaseProvider implements Provider<MyRoomDatabase> {
        public final AppComponent coreComponent;

        public RoomDatabaseProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public MyRoomDatabase get() {
            return Preconditions.checkNotNull(this.coreComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider. This provider is uncached; the only
     * caching comes from the model's DoubleCheck wrapper that consumes it.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent coreComponent;

        public DataManagerProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.coreComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
