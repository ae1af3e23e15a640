/*
 * Injects a ReaderActivity with a freshly built ReaderPresenter plus one value from the
 * AppComponent. The constructor keeps the AppComponent and view, and wires providers for the
 * repository manager, Gson and Room database under a cached ReaderModel. inject() builds a new
 * presenter from that model and view, sets three members on it straight from the AppComponent, and
 * stores it in the activity. It then sets a second member on the activity.
 */
package app.di.component2;

import app.mvp.contract.ReadArticleContract;
import app.mvp.factory.ReaderModelFactory;
import app.inject.membercenter.ReaderPresenterFactory;
import app.inject.membercenter.ReaderPresenterMembersInjector;
import app.mvp.view.reader.injection.ActivityMembersInjector;
import app.ui.base.BaseActivity_MembersInjector;
import app.di.component.AppComponent;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.ReaderModel;
import com.quavevex.reading.mvp.presenter.ReaderPresenter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderComponentImpl implements ReaderComponent {
    public Provider<ReaderModel> readerModel;
    /**
     * The view and AppComponent are kept as plain fields rather than providers, because
     * createPresenter and injectPresenter read them directly on each inject.
     */
    public final ReadArticleContract.ReadArticleView readerModule;
    public final AppComponent coreComponent;
    public Provider<IRepositoryManager> dataManager;
    public Provider<Gson> cacheManager;
    public Provider<MyRoomDatabase> roomDatabase;

    public ReaderComponentImpl(AppComponent coreComponent, ReadArticleContract.ReadArticleView readerModule) {
        this.readerModule = readerModule;
        this.coreComponent = coreComponent;
        this.initialize(coreComponent, readerModule);
    }

    public static ReaderComponent.Builder builder() {
        return new ReaderComponentImpl.ReaderComponentBuilderImpl();
    }

    /**
     * Only the model is cached. The presenter has no provider field and is built anew on each
     * inject.
     */
    private void initialize(final AppComponent coreComponent, final ReadArticleContract.ReadArticleView readerModule) {
        this.dataManager = new ReaderComponentImpl.DataManagerProvider(coreComponent);
        // Supplies whatever getLocaleManager() returns as the Gson the model needs.
        this.cacheManager = new ReaderComponentImpl.CacheManagerProvider(coreComponent);
        this.roomDatabase = new ReaderComponentImpl.RoomDatabaseProvider(coreComponent);
        // ReaderModelFactory receives three uncached providers. DoubleCheck makes the model a
        // single instance per component, built on the first get().
        this.readerModel = DoubleCheck.provider(ReaderModelFactory.create(this.dataManager, this.cacheManager, this.roomDatabase));
    }

    @Override
    public void inject(ReaderActivity readerActivity) {
        this.injectActivity(readerActivity);
    }

    /**
     * Not cached: each call creates a new ReaderPresenter around the shared model and view, then
     * fills its members. Two inject calls on one component give two presenters that share one
     * model.
     */
    private ReaderPresenter createPresenter() {
        return this.injectPresenter(ReaderPresenterFactory.newInstance(this.readerModel.get(), this.readerModule));
    }

    /**
     * Injects members after construction. Three AppComponent values are fetched directly and each
     * is checked, so a null from rxErrorHandler(), appManager() or application() throws
     * NullPointerException before the presenter reaches the activity.
     */
    private ReaderPresenter injectPresenter(ReaderPresenter instance) {
        ReaderPresenterMembersInjector.injectRxErrorHandler(instance, Preconditions.checkNotNull(this.coreComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        ReaderPresenterMembersInjector.injectDataManager(instance, Preconditions.checkNotNull(this.coreComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        ReaderPresenterMembersInjector.injectApplication(instance, Preconditions.checkNotNull(this.coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ReaderActivity injectActivity(ReaderActivity instance) {
        // The presenter is fully built and member-injected before it is set on the activity. The
        // second member, taken from imageLoader() on the AppComponent, is set after it.
        BaseActivity_MembersInjector.injectPresenter(instance, this.createPresenter());
        ActivityMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.coreComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setView and setAppComponent must both be called, in any order, before build().
     */
    public static final class ReaderComponentBuilderImpl implements ReaderComponent.Builder {
        public ReadArticleContract.ReadArticleView readerModule;
        public AppComponent coreComponent;

        public ReaderComponentBuilderImpl() {
        }

        @Override
        public ReaderComponent build() {
            // Throws IllegalStateException for a missing view, checked before the AppComponent.
            Preconditions.checkBuilderRequirement(this.readerModule, ReadArticleContract.ReadArticleView.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, AppComponent.class);
            return new ReaderComponentImpl(this.coreComponent, this.readerModule);
        }

        @Override
        public ReaderComponentImpl.ReaderComponentBuilderImpl setView(ReadArticleContract.ReadArticleView view) {
            // Null is rejected here with NullPointerException.
            this.readerModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ReaderComponentImpl.ReaderComponentBuilderImpl setAppComponent(AppComponent component) {
            this.coreComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Uncached: the Room database is fetched from the AppComponent on every get().
     */
    public static class RoomDatabaseProvider implements Provider<MyRoomDatabase> {
        public final AppComponent coreComponent;

        public RoomDatabaseProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public MyRoomDatabase get() {
            return Preconditions.checkNotNull(this.coreComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() returns coreComponent.gson() without caching it, and throws NullPointerException
     * if it is null.
     */
    public static class CacheManagerProvider implements Provider<Gson> {
        public final AppComponent coreComponent;

        public CacheManagerProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.coreComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent coreComponent;

        public DataManagerProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.coreComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
