/*
 * Fills a LikePublishersActivity's presenter, like-list adapter, item decoration and layout
 * manager from four providers. On each injection, injectMembers gets one value from every
 * provider. It hands the presenter to BaseActivity_MembersInjector.injectPresenter and then writes
 * the other three fields directly. The activity is in another package, so each of those fields
 * must stay public for the writes to compile.
 */
package app.user.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;
import com.quavevex.reading.mvp.ui.user.activity.LikePublishersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikePublishersActivityMembersInjector implements MembersInjector<LikePublishersActivity> {

    public final Provider<UsersPublisherPresenter> presenterProvider;
    public final Provider<SupportQuickAdapter> adapterProvider;
    public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;


    public LikePublishersActivityMembersInjector(Provider<UsersPublisherPresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
        this.itemDecorationProvider = itemDecoration;
        this.layoutManagerProvider = layoutManager;
    }

    /**
     * Parameters are in constructor order. The two RecyclerView providers differ in type, so
     * mixing them up fails to compile, unlike a swap between providers of the same type.
     */
    public static MembersInjector<LikePublishersActivity> create(Provider<UsersPublisherPresenter> presenter,
                                                                 Provider<SupportQuickAdapter> adapter,
                                                                 Provider<RecyclerView.ItemDecoration> itemDecoration,
                                                                 Provider<RecyclerView.LayoutManager> layoutManager) {
        return new LikePublishersActivityMembersInjector(presenter, adapter, itemDecoration, layoutManager);
    }

    @Override
    public void injectMembers(LikePublishersActivity instance) {
        // The presenter goes first, through the shared base-activity injector, and then this
        // class's own fields are set.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
    }

    /**
     * The adapter is stored in likeAdapter. The activity's adapter field therefore has this name
     * rather than adapter.
     */
    public static void injectAdapter(LikePublishersActivity instance, SupportQuickAdapter likeAdapter) {
        instance.likeAdapter = likeAdapter;
    }

    /**
     * The decoration object comes straight from itemDecorationProvider and is stored as is.
     */
    public static void injectItemDecoration(LikePublishersActivity instance, RecyclerView.ItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * The RecyclerView.LayoutManager value goes into layoutManager, not into a field named after the animator.
     */
    public static void injectLayoutManager(LikePublishersActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
