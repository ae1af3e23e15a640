/*
 * Wires a LikePublishersActivity from an AppComponent and a UsersPublisherContract.PublisherView.
 * The repository manager feeds a UsersPublisherModel, and the model, view and RxErrorHandler feed
 * a UsersPublisherPresenter. A SupportQuickAdapter is built without inputs, while a RecyclerView
 * item decoration and layout manager are built from the view. inject pushes these four objects
 * into the activity. Each is DoubleCheck-cached, so repeated inject calls on one component reuse
 * the same instances.
 */
package app.di.component2;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module2.ItemDecorationFactory;
import app.di.module2.LayoutManagerFactory;
import app.di.module2.MemberAdapterFactory;
import app.inject.membercenter.UsersPublisherPresenterFactory;
import app.mvp.contract.UsersPublisherContract;
import app.mvp.factory.UsersPublisherModelFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.user.injection.LikePublishersActivityMembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.UsersPublisherModel;
import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;
import com.quavevex.reading.mvp.ui.user.activity.LikePublishersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikePublishersComponentImpl implements LikePublishersComponent {
    private Provider<UsersPublisherModel> publisherModelProvider;
    private Provider<UsersPublisherPresenter> publisherPresenterProvider;
    private Provider<IRepositoryManager> contextProvider;
    private Provider<UsersPublisherContract.PublisherView> view;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<SupportQuickAdapter> adapterProvider;
    private Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    /**
     * Private, so construction only happens through the builder once both inputs are checked.
     */
    private LikePublishersComponentImpl(AppComponent appComponentParam, UsersPublisherContract.PublisherView viewParam) {
        initialize(appComponentParam, viewParam);
    }
    public static LikePublishersComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows the dependencies. contextProvider comes before the model; the view
     * and errorHandlerProvider come before the presenter; the view comes before the decoration and
     * layout manager.
     */
    private void initialize(final AppComponent appComponent, UsersPublisherContract.PublisherView viewParam) {
        this.contextProvider = new AppComponentProvider(appComponent);
        this.publisherModelProvider = DoubleCheck.provider(UsersPublisherModelFactory.create(contextProvider));
        this.view = InstanceFactory.create(viewParam);
        this.errorHandlerProvider = new AppErrorHandlerProvider(appComponent);
        // The presenter draws on the cached model provider, so it works with this component's only
        // UsersPublisherModel.
        this.publisherPresenterProvider = DoubleCheck.provider(UsersPublisherPresenterFactory.create((Provider) publisherModelProvider, view, errorHandlerProvider));
        // MemberAdapterFactory takes no inputs, so the adapter depends on neither the view, the
        // model nor the AppComponent.
        this.adapterProvider = DoubleCheck.provider(MemberAdapterFactory.create());
        // The decoration and layout manager depend only on the view; they can be created without
        // the presenter or model.
        this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(view));
        this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(view));
    }

    @Override
    public void inject(LikePublishersActivity likePublishersActivity) {
        injectLikePublishersActivity(likePublishersActivity);
    }

    /**
     * The presenter is set first; on the first call its get() also builds the model and reads the
     * AppComponent. Then the adapter, item decoration and layout manager are created and set, in
     * that order.
     */
    private LikePublishersActivity injectLikePublishersActivity(LikePublishersActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, publisherPresenterProvider.get());
        LikePublishersActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
        LikePublishersActivityMembersInjector.injectItemDecoration(instance, itemDecorationProvider.get());
        LikePublishersActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, querying it on each get(). A null
     * result throws NullPointerException with the given message.
     */
    private static class AppComponentProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;
        AppComponentProvider(AppComponent component) {
            this.appComponent = component;
        }
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same uncached adapter and null check, for rxErrorHandler().
     */
    private static class AppErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;
        AppErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Setters throw NullPointerException on null, so only non-null inputs are stored.
     */
    private static final class Builder implements  LikePublishersComponent.Builder {
        private AppComponent appComponent;
        private UsersPublisherContract.PublisherView view;
        @Override
        public LikePublishersComponent.Builder setAppComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public LikePublishersComponent.Builder setPublisherView(UsersPublisherContract.PublisherView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public LikePublishersComponent build() {
            // build throws IllegalStateException naming the first missing input. The view is
            // checked before the AppComponent.
            Preconditions.checkBuilderRequirement(view, UsersPublisherContract.PublisherView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LikePublishersComponentImpl(appComponent, view);
        }
    }

}
