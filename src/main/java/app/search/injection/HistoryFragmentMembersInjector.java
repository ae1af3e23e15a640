/*
 * Fills a HistoryFragment's injected fields. injectMembers sets the presenter through
 * BaseFragment_MembersInjector.injectPresenter and then sets the adapter field. Each injectMembers
 * call invokes get() on both providers, so whether fragments share instances depends on how those
 * providers are scoped.
 */
package app.search.injection;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchHistoryPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.HistoryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryFragment> {

    public final Provider<SearchHistoryPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;

    public HistoryFragmentMembersInjector(Provider<SearchHistoryPresenter> presenter, Provider<SupportQuickAdapter> adapter) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
    }

    public static MembersInjector<HistoryFragment> create(Provider<SearchHistoryPresenter> presenterProvider, Provider<SupportQuickAdapter> adapterProvider) {
        return new HistoryFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * This class writes the field directly from another package, so HistoryFragment.adapter must
     * stay public.
     */
    public static void injectAdapter(HistoryFragment instance, SupportQuickAdapter adapter) {
        instance.adapter = adapter;
    }
}
