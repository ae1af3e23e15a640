/*
 * Dagger members injector for HomepageFragment. create wraps two providers, and injectMembers
 * pulls a presenter and an adapter from them and assigns both to the fragment.
 */
package app.main.injector;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.MainHomepagePresenter;
import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageFragmentInjector implements MembersInjector<HomepageFragment> {
    public final Provider<MainHomepagePresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;

    public HomepageFragmentInjector(Provider<MainHomepagePresenter> presenterProvider, Provider<SupportQuickAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(HomepageFragment instance) {
        // The presenter is set through the shared base-fragment injector first, then the adapter.
        // Both get calls run on every injection, so whether instances are shared depends on the
        // providers' scopes.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static MembersInjector<HomepageFragment> create(Provider<MainHomepagePresenter> presenterProvider,
                                                           Provider<SupportQuickAdapter> adapterProvider) {
        return new HomepageFragmentInjector(presenterProvider, adapterProvider);
    }

    /**
     * Writes the field directly, so adapter must stay public on HomepageFragment, which lives in
     * another package.
     */
    public static void injectAdapter(HomepageFragment instance, SupportQuickAdapter adapter) {
        instance.adapter = adapter;
    }
}
