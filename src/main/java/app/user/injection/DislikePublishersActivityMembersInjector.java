/*
 * Fills a DislikePublishersActivity's presenter and its list setup (adapter, item decoration and
 * layout manager) from four providers. injectMembers calls get() on each provider once per
 * injection. It passes the presenter to BaseActivity_MembersInjector.injectPresenter and then sets
 * the adapter, decoration and layout manager fields in that order. Nothing is cached here, so
 * reuse across activities depends only on how each provider is scoped.
 */
package app.user.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;
import com.quavevex.reading.mvp.ui.user.activity.DislikePublishersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DislikePublishersActivityMembersInjector implements MembersInjector<DislikePublishersActivity> {

    public final Provider<UsersPublisherPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;
    /**
     * Provider types are the RecyclerView base types, so any ItemDecoration or LayoutManager
     * subclass the bindings supply is accepted.
     */
    public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;


    public DislikePublishersActivityMembersInjector(Provider<UsersPublisherPresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
        this.itemDecorationProvider = itemDecoration;
        this.layoutManagerProvider = layoutManager;
    }

    /**
     * The four providers are taken in the same order as the constructor, which is presenter,
     * adapter, item decoration, then layout manager.
     */
    public static MembersInjector<DislikePublishersActivity> create(Provider<UsersPublisherPresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        return new DislikePublishersActivityMembersInjector(presenter, adapter, itemDecoration, layoutManager);
    }

    @Override
    public void injectMembers(DislikePublishersActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
    }

    /**
     * The adapter lands in dislikeAdapter, not in a field named adapter. This is a direct write
     * from another package, so that field must stay public.
     */
    public static void injectAdapter(DislikePublishersActivity instance, SupportQuickAdapter dislikeAdapter) {
        instance.dislikeAdapter = dislikeAdapter;
    }

    /**
     * Direct field write from another package, so itemDecoration must stay public.
     */
    public static void injectItemDecoration(DislikePublishersActivity instance, RecyclerView.ItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * The RecyclerView.LayoutManager value from layoutManagerProvider is stored in layoutManager, so that
     * field's type must accept RecyclerView.LayoutManager.
     */
    public static void injectLayoutManager(DislikePublishersActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
