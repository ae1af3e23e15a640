/*
 * Fills a MorePublisherFragment's presenter and publisher adapter. create only wraps the two
 * providers. injectMembers calls get() on each provider and hands the presenter to
 * BaseFragment_MembersInjector.injectPresenter before it stores the adapter. Because nothing is
 * cached here, sharing or reuse of these objects depends only on the providers' own scoping.
 */
package app.search.injection;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.MorePublisherFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePublisherFragmentMembersInjector implements MembersInjector<MorePublisherFragment> {

    public final Provider<SearchFragmentPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;

    public MorePublisherFragmentMembersInjector(Provider<SearchFragmentPresenter> presenter, Provider<SupportQuickAdapter> adapter) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
    }

    public static MembersInjector<MorePublisherFragment> create(
            Provider<SearchFragmentPresenter> presenterProvider,
            Provider<SupportQuickAdapter> adapterProvider) {

        return new MorePublisherFragmentMembersInjector(
                presenterProvider,adapterProvider
        );
    }

    @Override
    public void injectMembers(MorePublisherFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes publisherAdapter directly from this package, so that field must stay public and typed
     * to accept SupportQuickAdapter.
     */
    public static void injectAdapter(MorePublisherFragment instance, SupportQuickAdapter morePublisherAdapter) {
        instance.publisherAdapter = morePublisherAdapter;
    }

}
