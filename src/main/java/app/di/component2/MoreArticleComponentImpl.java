/*
 * Wires the presenter and list adapter for a MoreArticleFragment. The builder takes an
 * AppComponent and a SearchView. The constructor turns the AppComponent's repository manager and
 * RxErrorHandler into providers, stacks a cached model and a cached presenter on them, and adds a
 * cached article adapter. inject() copies the presenter and adapter into the fragment.
 */
package app.di.component2;

import app.di.module2.SearchArticleAdapterFactory;
import app.mvp.contract.SearchContract;
import app.mvp.factory.SearchFragmentModelFactory;
import app.inject.membercenter.SearchFragmentPresenterFactory;
import app.search.injection.MoreArticleFragmentMembersInjector;
import app.ui.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchFragmentModel;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.MoreArticleFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreArticleComponentImpl implements MoreArticleComponent {
    public Provider<SearchContract.SearchView> searchFragmentModule;
    public Provider<IRepositoryManager> dataManager;
    public Provider<SearchFragmentModel> searchFragmentModel;
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<SearchFragmentPresenter> searchFragmentPresenter;
    public Provider<SupportQuickAdapter> quickAdapter;

    public MoreArticleComponentImpl(AppComponent appComponentParam, SearchContract.SearchView searchFragmentModuleParam) {
        this.initialize(appComponentParam, searchFragmentModuleParam);
    }

    public static MoreArticleComponent.Builder builder() {
        return new MoreArticleComponentImpl.MoreArticleComponentBuilderImpl();
    }

    /**
     * The presenter factory receives searchFragmentModel, searchFragmentModule and rxErrorHandler,
     * so those three must be assigned before it. The adapter factory takes no inputs, so it can
     * come last.
     */
    private void initialize(final AppComponent appComponentParam, final SearchContract.SearchView searchFragmentModuleParam) {
        this.dataManager = new MoreArticleComponentImpl.DataManagerProvider(appComponentParam);
        // The model is built once per component on the first get() and reused after that.
        this.searchFragmentModel = DoubleCheck.provider(SearchFragmentModelFactory.create(this.dataManager));
        this.searchFragmentModule = InstanceFactory.create(searchFragmentModuleParam);
        this.rxErrorHandler = new MoreArticleComponentImpl.RxErrorHandlerProvider(appComponentParam);
        // The presenter factory receives no adapter here; the adapter reaches only the fragment.
        this.searchFragmentPresenter = DoubleCheck.provider(SearchFragmentPresenterFactory.create((Provider) this.searchFragmentModel, this.searchFragmentModule, this.rxErrorHandler));
        // The adapter has its own cached provider, so there is one adapter object per component,
        // whichever fragment receives it.
        this.quickAdapter = DoubleCheck.provider(SearchArticleAdapterFactory.create());
    }

    @Override
    public void inject(MoreArticleFragment moreArticleFragment) {
        this.injectFragment(moreArticleFragment);
    }

    /**
     * On the first inject the cached providers build the presenter and adapter; later injects
     * through the same component reuse both.
     */
    private MoreArticleFragment injectFragment(MoreArticleFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.searchFragmentPresenter.get());
        MoreArticleFragmentMembersInjector.injectAdapter(instance, this.quickAdapter.get());
        return instance;
    }

    /**
     * Holds the two inputs until build(). The setters may be called in either order.
     */
    public static final class MoreArticleComponentBuilderImpl implements MoreArticleComponent.Builder {
        public AppComponent appComponent;
        public SearchContract.SearchView searchFragmentModule;

        public MoreArticleComponentBuilderImpl() {
        }

        @Override
        public MoreArticleComponent build() {
            // Throws IllegalStateException if fragment(...) was never called. The AppComponent is
            // checked second.
            Preconditions.checkBuilderRequirement(this.searchFragmentModule, SearchContract.SearchView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new MoreArticleComponentImpl(this.appComponent, this.searchFragmentModule);
        }

        @Override
        public MoreArticleComponentImpl.MoreArticleComponentBuilderImpl appComponent(AppComponent instance) {
            // Null is refused here with NullPointerException. So if a field is still null at
            // build(), it can only mean this setter was skipped.
            this.appComponent = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public MoreArticleComponentImpl.MoreArticleComponentBuilderImpl fragment(SearchContract.SearchView instance) {
            this.searchFragmentModule = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Each get() calls appComponent.rxErrorHandler() again, and a null result throws NullPointerException.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached bridge to AppComponent.repositoryManager(). A null result throws
     * NullPointerException.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
