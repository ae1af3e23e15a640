/*
 * Supplies a ReadHistoryActivity with its presenter and list objects, drawing on an AppComponent
 * and a SupportResourceContract.SupportResourceView given to the builder. The repository manager
 * feeds a UsersArticleModel, and the model, view and RxErrorHandler feed a UsersArticlePresenter.
 * ArticleListAdapterFactory builds a SupportQuickAdapter with no inputs, while the item decoration
 * and layout manager factories take the view. Every object handed to the activity is
 * DoubleCheck-cached, so a component returns the same instances on each inject.
 */
package app.di.component2;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module2.ArticleListAdapterFactory;
import app.di.module2.UsersArticleItemDecorationFactory;
import app.di.module2.UsersArticleLayoutManagerFactory;
import app.inject.membercenter.UsersArticlePresenterFactory;
import app.mvp.contract.SupportResourceContract;
import app.mvp.factory.UsersArticleModelFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.user.injection.ReadHistoryActivityMembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.UsersArticleModel;
import com.quavevex.reading.mvp.presenter.UsersArticlePresenter;
import com.quavevex.reading.mvp.ui.user.activity.ReadHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadHistoryComponentImpl implements ReadHistoryActivityComponent {
    private Provider<UsersArticleModel> usersArticleModelProvider;
    private Provider<UsersArticlePresenter> usersArticlePresenterProvider;
    private Provider<IRepositoryManager> contextProvider;
    private Provider<SupportResourceContract.SupportResourceView> view;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<SupportQuickAdapter> adapterProvider;
    private Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    /**
     * Only the builder calls this, after both arguments have been checked for null.
     */
    private ReadHistoryComponentImpl(AppComponent appComponentParam,
                                     SupportResourceContract.SupportResourceView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static ReadHistoryActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned before the factories that consume them. contextProvider precedes
     * the model; the model, view and errorHandlerProvider precede the presenter; the view precedes
     * the decoration and layout manager. Nothing wrapped in DoubleCheck is built until its first
     * get().
     */
    private void initialize(final AppComponent appComponent,
                            SupportResourceContract.SupportResourceView viewParam) {
        this.contextProvider = new AppComponentProvider(appComponent);
        this.usersArticleModelProvider =
                DoubleCheck.provider(UsersArticleModelFactory.create(contextProvider));
        this.view = InstanceFactory.create(viewParam);
        this.errorHandlerProvider = new AppErrorHandlerProvider(appComponent);
        // The model provider passed here is the cached one, so the presenter shares the
        // component's single UsersArticleModel.
        this.usersArticlePresenterProvider =
                DoubleCheck.provider(
                        UsersArticlePresenterFactory.create(
                                (Provider) usersArticleModelProvider, view, errorHandlerProvider));
        // The adapter has no inputs and so does not depend on the view or the AppComponent.
        this.adapterProvider = DoubleCheck.provider(ArticleListAdapterFactory.create());
        this.itemDecorationProvider = DoubleCheck.provider(UsersArticleItemDecorationFactory.create(view));
        this.layoutManagerProvider = DoubleCheck.provider(UsersArticleLayoutManagerFactory.create(view));
    }

    @Override
    public void inject(ReadHistoryActivity readHistoryActivity) {
        injectReadHistoryActivity(readHistoryActivity);
    }

    /**
     * Order of creation follows the calls. The presenter comes first and on the first call builds
     * the model and queries the AppComponent; then the adapter, decoration and layout manager
     * follow. The same instance is returned.
     */
    private ReadHistoryActivity injectReadHistoryActivity(ReadHistoryActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, usersArticlePresenterProvider.get());
        ReadHistoryActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
        ReadHistoryActivityMembersInjector.injectItemDecoration(instance, itemDecorationProvider.get());
        ReadHistoryActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
        return instance;
    }

    /**
     * Fetches the repository manager from the AppComponent on every get() without caching it. A
     * null result throws NullPointerException carrying the message.
     */
    private static class AppComponentProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter and null check, for the RxErrorHandler.
     */
    private static class AppErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AppErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs; each setter throws NullPointerException on null.
     */
    private static final class Builder implements ReadHistoryActivityComponent.Builder {
        private SupportResourceContract.SupportResourceView view;
        private AppComponent appComponent;

        @Override
        public ReadHistoryActivityComponent.Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public ReadHistoryActivityComponent.Builder view(SupportResourceContract.SupportResourceView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ReadHistoryActivityComponent build() {
            // Checks the view first and then the AppComponent. The first one missing causes an
            // IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(view, SupportResourceContract.SupportResourceView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ReadHistoryComponentImpl(appComponent, view);
        }
    }
}
