/*
 * Fills a ReadHistoryActivity's presenter and reading-history list setup from four providers: an
 * UsersArticlePresenter, a SupportQuickAdapter, an item decoration and a layout manager.
 * injectMembers calls get() on each provider once. It passes the presenter to
 * BaseActivity_MembersInjector.injectPresenter and then sets adapter, itemDecoration and
 * layoutManager in that order. Each value is taken fresh per injection, so sharing across
 * activities is decided by the providers' scoping, not by this class.
 */
package app.user.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity_MembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.presenter.UsersArticlePresenter;
import com.quavevex.reading.mvp.ui.user.activity.ReadHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadHistoryActivityMembersInjector implements MembersInjector<ReadHistoryActivity> {

    /**
     * The presenter is typed as UsersArticlePresenter. The activity's base must accept this type
     * through BaseActivity_MembersInjector.injectPresenter.
     */
    public final Provider<UsersArticlePresenter> presenterProvider;

    public final Provider<SupportQuickAdapter> adapterProvider;
    public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public ReadHistoryActivityMembersInjector(Provider<UsersArticlePresenter> presenter, Provider<SupportQuickAdapter> adapter, Provider<RecyclerView.ItemDecoration> itemDecoration, Provider<RecyclerView.LayoutManager> layoutManager) {
        this.presenterProvider = presenter;
        this.adapterProvider = adapter;
        this.itemDecorationProvider = itemDecoration;
        this.layoutManagerProvider = layoutManager;
    }

    /**
     * Parameters follow the constructor order. Changing the order of the two RecyclerView
     * providers here would not compile, because their types differ.
     */
    public static MembersInjector<ReadHistoryActivity> create(Provider<UsersArticlePresenter> presenterProvider,
                                                              Provider<SupportQuickAdapter> adapterProvider,
                                                              Provider<RecyclerView.ItemDecoration> itemDecorationProvider,
                                                              Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
        return new ReadHistoryActivityMembersInjector(presenterProvider, adapterProvider, itemDecorationProvider, layoutManagerProvider);
    }

    @Override
    public void injectMembers(ReadHistoryActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
    }

    /**
     * The adapter is written straight into the public field adapter.
     */
    public static void injectAdapter(ReadHistoryActivity instance, SupportQuickAdapter adapt) {
        instance.adapter = adapt;
    }

    /**
     * The itemDecoration field is written from another package, so it must stay public.
     */
    public static void injectItemDecoration(ReadHistoryActivity instance, RecyclerView.ItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * The RecyclerView.LayoutManager value from layoutManagerProvider is stored in layoutManager. That field's
     * type must accept RecyclerView.LayoutManager.
     */
    public static void injectLayoutManager(ReadHistoryActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

}
