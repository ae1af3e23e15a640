/*
 * Fills a ResultFragment's presenter and its two SupportQuickAdapter fields from three providers.
 * The presenter goes through BaseFragment_MembersInjector.injectPresenter, and then each adapter
 * is stored in its field. Both adapter providers have the same type, so only their position
 * decides which field each one fills.
 */
package app.search.injection;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.ResultFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultFragmentMembersInjector implements MembersInjector<ResultFragment> {

    public final Provider<SearchFragmentPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;
    /**
     * The second adapter provider fills articleAdapter.
     */
    public final Provider<SupportQuickAdapter> secondAdapterProvider;

    public ResultFragmentMembersInjector(
            Provider<SearchFragmentPresenter> presenter,
            Provider<SupportQuickAdapter> adapter,
            Provider<SupportQuickAdapter> secondAdapter) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
        this.secondAdapterProvider = secondAdapter;
    }

    /**
     * Only the first adapter goes here, into publisherAdapter. The field is written from another
     * package, so it must stay public.
     */
    public static void injectAdapter(ResultFragment instance, SupportQuickAdapter publisherAdapter) {
        instance.publisherAdapter = publisherAdapter;
    }

    /**
     * The argument order matters. Passing the two adapter providers the other way round would swap
     * publisherAdapter and articleAdapter with no compile error, because both have the type
     * Provider<SupportQuickAdapter>.
     */
    public static MembersInjector<ResultFragment> create(
            Provider<SearchFragmentPresenter> presenterProvider,
            Provider<SupportQuickAdapter> adapterProvider,
            Provider<SupportQuickAdapter> secondAdapterProvider) {
        return new ResultFragmentMembersInjector(
                presenterProvider,adapterProvider,secondAdapterProvider
        );
    }

    @Override
    public void injectMembers(ResultFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        // Runs after the first adapter is set. Each adapter comes from its own provider, so the
        // two fields get separate objects unless the providers return the same one.
        injectSecondAdapter(instance, secondAdapterProvider.get());
    }

    public static void injectSecondAdapter(ResultFragment instance, SupportQuickAdapter articleAdapter) {
        instance.articleAdapter = articleAdapter;
    }
}
