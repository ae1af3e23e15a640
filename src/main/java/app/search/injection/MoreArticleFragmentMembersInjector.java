/*
 * Fills a MoreArticleFragment's presenter and article adapter from two providers. injectMembers
 * first passes the presenter to BaseFragment_MembersInjector.injectPresenter, then stores the
 * adapter. Both providers are queried again on every injection, so each fragment gets whatever
 * those providers return at that moment.
 */
package app.search.injection;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.MoreArticleFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreArticleFragmentMembersInjector implements MembersInjector<MoreArticleFragment> {

    public final Provider<SearchFragmentPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;

    public MoreArticleFragmentMembersInjector(Provider<SearchFragmentPresenter> presenter, Provider<SupportQuickAdapter> adapter) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
    }

    public static MembersInjector<MoreArticleFragment> create(Provider<SearchFragmentPresenter> presenterProvider, Provider<SupportQuickAdapter> adapterProvider) {
        return new MoreArticleFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(MoreArticleFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Despite the parameter name, the adapter lands in articleAdapter. This is a direct write from
     * another package, so that field must stay public.
     */
    public static void injectAdapter(MoreArticleFragment instance, SupportQuickAdapter morePublisherAdapter) {
        instance.articleAdapter = morePublisherAdapter;
    }
}
