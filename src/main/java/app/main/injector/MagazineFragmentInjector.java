/*
 * Dagger members injector for MagazineFragment. It only sets the presenter, taken from the wrapped
 * provider on each injectMembers call and passed through the shared base-fragment injector.
 */
package app.main.injector;

import app.ui.base.BaseFragment_MembersInjector;

import com.quavevex.reading.mvp.presenter.MainMagazinePresenter;
import com.quavevex.reading.mvp.ui.main.fragment.MagazineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineFragmentInjector implements MembersInjector<MagazineFragment> {
    public final Provider<MainMagazinePresenter> presenterProvider;

    public MagazineFragmentInjector(Provider<MainMagazinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MagazineFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static factory matching the constructor; callers may use either.
     */
    public static MembersInjector<MagazineFragment> create(Provider<MainMagazinePresenter> presenterProvider) {
        return new MagazineFragmentInjector(presenterProvider);
    }
}
