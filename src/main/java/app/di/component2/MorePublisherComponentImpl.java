/*
 * Wires a MorePublisherFragment with a SearchFragmentPresenter paired with a publisher list
 * adapter. The builder collects an AppComponent and a SearchView through appComponent(...) and
 * view(...). The constructor builds providers over the AppComponent's repository manager and
 * RxErrorHandler, then adds cached model, presenter and adapter providers. injectMorePublisher()
 * hands the cached presenter and adapter to the fragment.
 */
package app.di.component2;

import app.di.module2.SearchPublisherAdapterFactory;
import app.mvp.contract.SearchContract;
import app.mvp.factory.SearchFragmentModelFactory;
import app.inject.membercenter.SearchFragmentPresenterFactory;
import app.search.injection.MorePublisherFragmentMembersInjector;
import app.ui.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchFragmentModel;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.MorePublisherFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MorePublisherComponentImpl implements MorePublisherComponent {
    public Provider<SearchContract.SearchView> searchFragmentModule;
    public Provider<IRepositoryManager> dataManager;
    public Provider<SearchFragmentModel> searchFragmentModel;
    public Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Despite its name, this field provides a SearchFragmentPresenter built by
     * SearchFragmentPresenterFactory.
     */
    public Provider<SearchFragmentPresenter> morePublisherPresenter;
    public Provider<SupportQuickAdapter> quickAdapter;

    public MorePublisherComponentImpl(AppComponent appComponentParam, SearchContract.SearchView searchFragmentModuleParam) {
        this.initialize(appComponentParam, searchFragmentModuleParam);
    }

    public static MorePublisherComponent.Builder builder() {
        return new MorePublisherComponentImpl.MorePublisherComponentBuilderImpl();
    }

    /**
     * dataManager feeds the model factory, and the model, view and error-handler providers are
     * handed to the presenter factory. All of these fields must therefore be assigned before the
     * presenter factory call.
     */
    private void initialize(final AppComponent appComponentParam, final SearchContract.SearchView searchFragmentModuleParam) {
        this.dataManager = new MorePublisherComponentImpl.DataManagerProvider(appComponentParam);
        this.searchFragmentModel = DoubleCheck.provider(SearchFragmentModelFactory.create(this.dataManager));
        // The view passed to the builder, served as a Provider that always returns that one
        // object.
        this.searchFragmentModule = InstanceFactory.create(searchFragmentModuleParam);
        this.rxErrorHandler = new MorePublisherComponentImpl.RxErrorHandlerProvider(appComponentParam);
        // The model provider is cast to a raw Provider. The presenter is cached, so there is one
        // presenter per component.
        this.morePublisherPresenter = DoubleCheck.provider(SearchFragmentPresenterFactory.create((Provider) this.searchFragmentModel, this.searchFragmentModule, this.rxErrorHandler));
        // The publisher adapter is cached per component. Its factory takes no inputs.
        this.quickAdapter = DoubleCheck.provider(SearchPublisherAdapterFactory.create());
    }

    @Override
    public void injectMorePublisher(MorePublisherFragment morePublisherFragment) {
        this.injectFragment(morePublisherFragment);
    }

    /**
     * Both values come from cached providers, so repeated injection through one component sets the
     * same presenter and adapter each time.
     */
    private MorePublisherFragment injectFragment(MorePublisherFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.morePublisherPresenter.get());
        MorePublisherFragmentMembersInjector.injectAdapter(instance, this.quickAdapter.get());
        return instance;
    }

    /**
     * The view setter here is named view(...), and build() requires both the view and the
     * AppComponent.
     */
    public static final class MorePublisherComponentBuilderImpl implements MorePublisherComponent.Builder {
        public AppComponent appComponent;
        public SearchContract.SearchView searchFragmentModule;

        public MorePublisherComponentBuilderImpl() {
        }

        @Override
        public MorePublisherComponent build() {
            // Throws IllegalStateException if view(...) was skipped. The AppComponent check runs
            // only when the view is present.
            Preconditions.checkBuilderRequirement(this.searchFragmentModule, SearchContract.SearchView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new MorePublisherComponentImpl(this.appComponent, this.searchFragmentModule);
        }

        @Override
        public MorePublisherComponentImpl.MorePublisherComponentBuilderImpl appComponent(AppComponent instance) {
            // Throws NullPointerException on null, so build() only sees a null here when this
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public MorePublisherComponentImpl.MorePublisherComponentBuilderImpl view(SearchContract.SearchView instance) {
            this.searchFragmentModule = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Uncached: each get() calls rxErrorHandler() on the AppComponent and rejects null with
     * NullPointerException.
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
     * Each get() calls appComponent.repositoryManager() again, and null throws NullPointerException.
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
