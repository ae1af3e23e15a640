/*
 * Dagger members injector for UpdateListActivity that takes four Providers. injectMembers hands
 * the MagazineListPresenter to BaseActivity_MembersInjector.injectPresenter before assigning
 * adapter, itemDecoration and layoutManager. Each Provider's get() is called once per injection,
 * so a second call replaces those three fields with whatever the bindings return then. create only
 * wraps the Providers, and the static helpers each set one field from a value already in hand.
 */
package app.inject.magazine;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.MagazineListPresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an UpdateListActivity with its list presenter, adapter, a RecyclerView.ItemDecoration and a
 * RecyclerView.LayoutManager.
 */
public final class UpdateListActivityMembersInjector implements MembersInjector<UpdateListActivity> {
    public final Provider<MagazineListPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;
    /**
     * The ItemDecoration and LayoutManager come from bindings outside this class, which decide
     * their concrete types.
     */
    public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public UpdateListActivityMembersInjector(Provider<MagazineListPresenter> presenterProvider, Provider<SupportQuickAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> itemDecorationProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.itemDecorationProvider = itemDecorationProvider;
        this.layoutManagerProvider = layoutManagerProvider;
    }

    @Override
    public void injectMembers(UpdateListActivity instance) {
        // The base-activity presenter injection runs first, then the three fields are set in
        // declaration order; none of these writes reads another field.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        instance.adapter = adapterProvider.get();
        instance.itemDecoration = itemDecorationProvider.get();
        // The RecyclerView.LayoutManager from layoutManagerProvider is stored in layoutManager;
        // injectLayoutManager writes that same field.
        instance.layoutManager = layoutManagerProvider.get();
    }

    public static MembersInjector<UpdateListActivity> create(Provider<MagazineListPresenter> presenterProvider, Provider<SupportQuickAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> itemDecorationProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
        return new UpdateListActivityMembersInjector(presenterProvider, adapterProvider, itemDecorationProvider, layoutManagerProvider);
    }

    /**
     * injectAdapter and injectItemDecoration write the same fields injectMembers fills, for
     * callers that already have the objects.
     */
    public static void injectAdapter(UpdateListActivity instance, SupportQuickAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectItemDecoration(UpdateListActivity instance, RecyclerView.ItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * The parameter is named layoutManager and it goes into layoutManager, the field injectMembers
     * fills from layoutManagerProvider.
     */
    public static void injectLayoutManager(UpdateListActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
