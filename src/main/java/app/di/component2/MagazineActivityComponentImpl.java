/*
 * Builds the object graph for MagazineActivity by hand. The Builder collects the two views and the
 * app component, the constructor runs initialize to create providers, and inject pushes their
 * values into the activity. App-wide objects come through small forwarding providers that query
 * AppComponent on every get() without caching. The two models, the two presenters and the adapter
 * are memoized with DoubleCheck, so one component instance yields one of each however many times
 * inject runs. Both views are wrapped as fixed instances.
 */
package app.di.component2;

import android.app.Application;

import app.inject.magazine.MagazineActivityMembersInjector;
import app.inject.membercenter.MagazinePresenterFactory;
import app.inject.membercenter.PublisherFollowPresenterFactory;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherDetailContract;
import app.mvp.factory.MagazineModelFactory;
import app.mvp.factory.PublisherFollowModelFactory;
import app.di.module2.MagazineItemAdapterFactory;
import app.ui.base.BaseActivity_MembersInjector;
import app.di.component.AppComponent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.MagazineModel;
import com.quavevex.reading.mvp.model.PublisherFollowModel;
import com.quavevex.reading.mvp.presenter.MagazinePresenter;
import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-assembled Dagger component for MagazineActivity, drawing app-wide objects from
 * AppComponent. It wires two presenters, MagazinePresenter and PublisherFollowPresenter,
 * which share the same repository and error-handler providers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MagazineActivityComponentImpl implements MagazineActivityComponent {
    // Kept as a field because injectMagazineActivity reads getAnalyticsTracker() from it directly
    // on each inject, not through a provider.
    public final AppComponent activityModule;
    // Shared by both models: magazineModel and publisherFollowModel each get this same forwarding
    // provider.
    public Provider<IRepositoryManager> dataManager;
    public Provider<com.google.gson.Gson> serviceProvider;
    public Provider<MyRoomDatabase> databaseProvider;
    // Raw Provider, covered by the class's rawtypes warning suppression; DoubleCheck makes its
    // first get() build the model and later calls return it.
    public Provider magazineModel;
    // Fixed publisher-detail view from the builder; only the magazine presenter uses it.
    public Provider<PublisherDetailContract.PublisherDetailView> contractView;
    // One forwarding provider, passed to both presenters.
    public Provider<RxErrorHandler> errorHandler;
    public Provider<AppManager> serviceManager;
    public Provider<Application> application;
    // Memoized presenter built from the model, view, error handler, AppManager, Application and
    // database providers.
    public Provider<MagazinePresenter> magazinePresenter;
    // Memoized adapter; the only binding here that takes no inputs.
    public Provider<BaseQuickAdapter> adapter;
    // Raw Provider for the follow model, which depends only on dataManager.
    public Provider publisherFollowModel;
    // Fixed follow view from the builder, separate from contractView.
    public Provider<FollowContract.FollowView> followContractView;
    // Memoized follow presenter, built from its own model and view but the shared errorHandler.
    public Provider<PublisherFollowPresenter> publisherFollowPresenter;

    // Stores the app component before initialize runs, because injection later reads imageLoader()
    // from this field. Unlike Builder, this public constructor does not check its arguments
    // itself.
    public MagazineActivityComponentImpl(AppComponent activityModuleParam,
                              PublisherDetailContract.PublisherDetailView contractViewParam,
                              FollowContract.FollowView followContractViewParam) {
        this.activityModule = activityModuleParam;
        initialize(activityModuleParam, contractViewParam, followContractViewParam);
    }

    // Each call returns a new, empty Builder.
    public static MagazineActivityComponent.Builder builder() {
        return new Builder();
    }

    // Order matters. Factories capture the Provider fields at create() time, so dataManager,
    // serviceProvider and databaseProvider must be set before magazineModel, and errorHandler
    // before both presenters; otherwise they receive null.
    private void initialize(final AppComponent activityModuleParam,
                            PublisherDetailContract.PublisherDetailView contractViewParam,
                            FollowContract.FollowView followContractViewParam) {
        // The first three providers only store the app component, so creating them calls nothing
        // on it yet.
        this.dataManager = new DataManagerProvider(activityModuleParam);
        this.serviceProvider = new CacheProvider(activityModuleParam);
        this.databaseProvider = new DatabaseProvider(activityModuleParam);
        this.magazineModel = DoubleCheck.provider(MagazineModelFactory.create(
                dataManager, serviceProvider, databaseProvider));
        // InstanceFactory hands back the given view on every get().
        this.contractView = InstanceFactory.create(contractViewParam);
        this.errorHandler = new ErrorHandlerProvider(activityModuleParam);
        // The AppManager and Application providers are used only by the magazine presenter.
        this.serviceManager = new ServiceProvider(activityModuleParam);
        this.application = new ApplicationProvider(activityModuleParam);
        // databaseProvider goes to both the model and the presenter. Each get() asks
        // AppComponent again rather than caching.
        this.magazinePresenter = DoubleCheck.provider(MagazinePresenterFactory.create(
                magazineModel,
                contractView,
                errorHandler,
                serviceManager,
                application,
                databaseProvider));
        // One adapter per component; DoubleCheck returns the same BaseQuickAdapter on every get().
        this.adapter = DoubleCheck.provider(
                MagazineItemAdapterFactory.create());
        // A separate memoized model that shares only the repository source with magazineModel.
        this.publisherFollowModel = DoubleCheck.provider(PublisherFollowModelFactory.create(dataManager));
        this.followContractView = InstanceFactory.create(followContractViewParam);
        // errorHandler is reused here, so both presenters draw from the same AppComponent error
        // handler.
        this.publisherFollowPresenter = DoubleCheck.provider(PublisherFollowPresenterFactory.create(
                publisherFollowModel, followContractView, errorHandler
        ));
    }

    // The injected instance that the helper returns is discarded; the activity is changed in
    // place.
    @Override
    public void inject(MagazineActivity magazineActivity) {
        injectMagazineActivity(magazineActivity);
    }

    // The tracker is null-checked on each injection. A null from getAnalyticsTracker() throws
    // NullPointerException after the presenter is set but before the adapter and follow presenter,
    // leaving the activity partly injected.
    private MagazineActivity injectMagazineActivity(MagazineActivity instance) {
        // Because of DoubleCheck, each activity injected through one component receives the same
        // presenter instance.
        BaseActivity_MembersInjector.injectPresenter(instance, magazinePresenter.get());
        // The image loader is read straight from AppComponent at each injection, not through a
        // provider, and is passed in through injectView.
        MagazineActivityMembersInjector.injectView(
                instance, Preconditions.checkNotNull(activityModule.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        // The same cached adapter goes to every injected activity.
        MagazineActivityMembersInjector.injectAdapter(
                instance, adapter.get());
        MagazineActivityMembersInjector.injectPublisherFollowPresenter(
                instance, publisherFollowPresenter.get());
        return instance;
    }

    // Setters may run in any order and reject null at once; calling one again replaces the earlier
    // value.
    public static final class Builder implements MagazineActivityComponent.Builder {
        public PublisherDetailContract.PublisherDetailView contractView;
        public FollowContract.FollowView followContractView;
        public AppComponent activityModule;

        @Override
        public Builder publisherDetailView(PublisherDetailContract.PublisherDetailView contractView) {
            this.contractView = Preconditions.checkNotNull(contractView);

            return this;
        }

        @Override
        public Builder followView(FollowContract.FollowView followContractView) {
            this.followContractView = Preconditions.checkNotNull(followContractView);

            return this;
        }

        /**
         * This app component is the single source for every forwarding provider and for the image
         * loader.
         */
        @Override
        public Builder appComponent(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public MagazineActivityComponent build() {
            // All three inputs are mandatory; a missing one makes build() throw
            // IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(contractView,
                    PublisherDetailContract.PublisherDetailView.class);
            Preconditions.checkBuilderRequirement(followContractView,
                    FollowContract.FollowView.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            // Each build() makes a new component, so memoized models, presenters and the adapter
            // are not shared between builds.
            return new MagazineActivityComponentImpl(
                    activityModule, contractView, followContractView);
        }
    }

    // These providers forward to AppComponent on every get() without caching, and throw
    // NullPointerException with this message when it returns null.
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent activityModule;

        public ApplicationProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    activityModule.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Only magazinePresenter takes this provider, under the field name serviceManager.
    public static class ServiceProvider implements Provider<AppManager> {
        public final AppComponent activityModule;

        public ServiceProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    activityModule.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Created once in initialize and given to both presenter factories.
    public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent activityModule;

        public ErrorHandlerProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    activityModule.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DatabaseProvider implements Provider<MyRoomDatabase> {
        public final AppComponent activityModule;

        public DatabaseProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public MyRoomDatabase get() {
            return Preconditions.checkNotNull(
                    activityModule.roomDatabase(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies the com.google.gson.Gson binding from getLocaleManager(); only magazineModel takes it.
    public static class CacheProvider implements Provider<com.google.gson.Gson> {
        public final AppComponent activityModule;

        public CacheProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        /**
         * Returns the app component's gson(), checked for null on every call.
         */
        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                    activityModule.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies IRepositoryManager from getUserStore(). Both magazineModel and publisherFollowModel
    // read through this provider.
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent activityModule;

        public DataManagerProvider(AppComponent activityModule) {
            this.activityModule = activityModule;
        }

        /**
         * Forwards repositoryManager() on every call, so both models see whatever the app
         * component returns at that moment.
         */
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    activityModule.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
