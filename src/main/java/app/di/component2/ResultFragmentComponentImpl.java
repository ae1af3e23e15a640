package app.di.component2;

import app.di.module2.SearchArticleAdapterFactory;
import app.di.module2.SearchPublisherAdapterFactory;
import app.mvp.contract.SearchContract;
import app.mvp.factory.SearchFragmentModelFactory;
import app.inject.membercenter.SearchFragmentPresenterFactory;
import app.search.injection.ResultFragmentMembersInjector;
import app.ui.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.ResultFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ResultFragment: one presenter, the "Publisher" adapter and the "Article" adapter, each
 * created once per component instance.
 */
public final class ResultFragmentComponentImpl implements ResultFragmentComponent {
    public Provider<SearchFragmentPresenter> searchFragmentPresenter;
    public Provider<SupportQuickAdapter> publisherAdapter;
    public Provider<SupportQuickAdapter> articleAdapter;

    public ResultFragmentComponentImpl(AppComponent appComponent, SearchContract.SearchView view) {
        this.searchFragmentPresenter = DoubleCheck.provider(SearchFragmentPresenterFactory.create(
                (Provider) DoubleCheck.provider(SearchFragmentModelFactory.create(appComponent::repositoryManager)),
                InstanceFactory.create(view), appComponent::rxErrorHandler));
        this.publisherAdapter = DoubleCheck.provider(SearchPublisherAdapterFactory.create());
        this.articleAdapter = DoubleCheck.provider(SearchArticleAdapterFactory.create());
    }

    public static ResultFragmentComponent.Builder builder() {
        return new ResultFragmentComponentBuilderImpl();
    }

    @Override
    public void injectResultFragment(ResultFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, this.searchFragmentPresenter.get());
        ResultFragmentMembersInjector.injectAdapter(fragment, this.publisherAdapter.get());
        ResultFragmentMembersInjector.injectSecondAdapter(fragment, this.articleAdapter.get());
    }

    public static final class ResultFragmentComponentBuilderImpl implements ResultFragmentComponent.Builder {
        public AppComponent appComponent;
        public SearchContract.SearchView view;

        @Override
        public ResultFragmentComponentBuilderImpl view(SearchContract.SearchView instance) {
            this.view = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public ResultFragmentComponentBuilderImpl appComponent(AppComponent instance) {
            this.appComponent = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public ResultFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.view, SearchContract.SearchView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ResultFragmentComponentImpl(this.appComponent, this.view);
        }
    }
}
