/*
 * Fills a SubscribedMagazineActivity's presenter and magazine-list setup from four providers.
 * injectMembers gets a MagazineListPresenter and hands it to
 * BaseActivity_MembersInjector.injectPresenter. It then gets the adapter, item decoration and
 * layout manager and assigns each to the activity's field of that name. Every value is obtained
 * again on each injection, so whether activities share objects is up to the providers.
 */
package app.user.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.MagazineListPresenter;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribedMagazineActivityMembersInjector implements MembersInjector<SubscribedMagazineActivity> {

    public final Provider<MagazineListPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;
    public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;


    public SubscribedMagazineActivityMembersInjector(Provider<MagazineListPresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
        this.itemDecorationProvider = itemDecoration;
        this.layoutManagerProvider = layoutManager;
    }

    /**
     * Arguments are in constructor order: presenter, adapter, item decoration, layout manager.
     */
    public static MembersInjector<SubscribedMagazineActivity> create(Provider<MagazineListPresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        return new SubscribedMagazineActivityMembersInjector(presenter, adapter, itemDecoration, layoutManager);
    }

    @Override
    public void injectMembers(SubscribedMagazineActivity instance) {
        // The presenter is set first through the shared base-activity injector, before the list
        // fields.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
    }

    /**
     * A direct write to adapter from another package, so that field must stay public.
     */
    public static void injectAdapter(SubscribedMagazineActivity instance, SupportQuickAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * The decoration is assigned as returned by its provider. Any RecyclerView.ItemDecoration
     * subclass fits.
     */
    public static void injectItemDecoration(SubscribedMagazineActivity instance, RecyclerView.ItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * The RecyclerView.LayoutManager value goes into layoutManager. That field must stay public and accept
     * RecyclerView.LayoutManager.
     */
    public static void injectLayoutManager(SubscribedMagazineActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
