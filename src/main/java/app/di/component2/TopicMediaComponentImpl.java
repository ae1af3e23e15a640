/*
 * Injects a TopicMediaFragment with a PublisherResourcePresenter. The builder takes an
 * AppComponent and an ArticleView. The constructor adapts four AppComponent values (repository
 * manager, RxErrorHandler, AppManager and Application) into uncached providers, wraps the view,
 * and stacks a cached model and a cached presenter on top. inject() sets only the presenter on the
 * fragment; no adapter is wired.
 */
package app.di.component2;

import android.app.Application;

import app.mvp.contract.ArticleContract;
import app.mvp.factory.PublisherResourceModelFactory;
import app.inject.membercenter.PublisherResourcePresenterFactory;
import app.ui.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.PublisherResourceModel;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.publisher.fragment.TopicMediaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicMediaComponentImpl implements TopicMediaComponent {
    /**
     * These fields are written once in initialize. The cached ones hold one instance per
     * component.
     */
    public Provider<PublisherResourceModel> publisherResourceModel;
    public Provider<ArticleContract.ArticleView> publisherResourceModule;
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<AppManager> appConfig;
    public Provider<Application> application;
    public Provider<PublisherResourcePresenter> publisherResourcePresenter;
    public Provider<IRepositoryManager> dataManager;

    public TopicMediaComponentImpl(AppComponent appComponentParam, ArticleContract.ArticleView publisherResourceModuleParam) {
        this.initialize(appComponentParam, publisherResourceModuleParam);
    }

    public static TopicMediaComponent.Builder builder() {
        return new TopicMediaComponentImpl.TopicMediaComponentBuilderImpl();
    }

    /**
     * The model factory needs dataManager, and the presenter factory needs the model, view,
     * rxErrorHandler, appConfig and application providers. Each must be assigned before the
     * factory call that receives it, or null would be passed in.
     */
    private void initialize(final AppComponent appComponentParam, final ArticleContract.ArticleView publisherResourceModuleParam) {
        this.dataManager = new app.di.component2.TopicMediaComponentImpl.DataManagerProvider(appComponentParam);
        // The model is cached, so there is one model per component, built on its first get().
        this.publisherResourceModel = DoubleCheck.provider(PublisherResourceModelFactory.create(this.dataManager));
        this.publisherResourceModule = InstanceFactory.create(publisherResourceModuleParam);
        this.rxErrorHandler = new TopicMediaComponentImpl.RxErrorHandlerProvider(appComponentParam);
        // appConfig supplies the AppManager from appManager(), and application supplies the
        // Application. Neither is cached, so each get() asks the AppComponent again.
        this.appConfig = new TopicMediaComponentImpl.AppConfigProvider(appComponentParam);
        this.application = new TopicMediaComponentImpl.ApplicationProvider(appComponentParam);
        // The presenter factory gets five providers, with the model one passed as a raw Provider.
        // DoubleCheck keeps the first presenter built, so later inject calls reuse it.
        this.publisherResourcePresenter = DoubleCheck.provider(PublisherResourcePresenterFactory.create((Provider) this.publisherResourceModel, this.publisherResourceModule, this.rxErrorHandler, this.appConfig, this.application));
    }

    @Override
    public void inject(TopicMediaFragment topicMediaFragment) {
        this.injectFragment(topicMediaFragment);
    }

    /**
     * Only the presenter is injected, and its get() builds the presenter on the first call.
     */
    private TopicMediaFragment injectFragment(TopicMediaFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.publisherResourcePresenter.get());
        return instance;
    }

    /**
     * setView and appComponent must both be called before build(). Each setter returns this for
     * chaining.
     */
    public static final class TopicMediaComponentBuilderImpl implements TopicMediaComponent.Builder {
        public AppComponent appComponent;
        public ArticleContract.ArticleView publisherResourceModule;

        public TopicMediaComponentBuilderImpl() {
        }

        @Override
        public TopicMediaComponent build() {
            // Throws IllegalStateException if setView was never called. This check runs before the
            // AppComponent one, so a builder missing both reports the view.
            Preconditions.checkBuilderRequirement(this.publisherResourceModule, ArticleContract.ArticleView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new TopicMediaComponentImpl(this.appComponent, this.publisherResourceModule);
        }

        @Override
        public TopicMediaComponentBuilderImpl setView(ArticleContract.ArticleView instance) {
            // Null is refused immediately with NullPointerException.
            this.publisherResourceModule = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public TopicMediaComponentImpl.TopicMediaComponentBuilderImpl appComponent(AppComponent instance) {
            this.appComponent = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Uncached: each get() calls application() on the AppComponent and throws NullPointerException
     * on null.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appManager() to Provider<AppManager>. The value is fetched anew on each get(), and
     * null is rejected.
     */
    public static class AppConfigProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern for rxErrorHandler().
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern for repositoryManager(). Only the model's DoubleCheck caches what is
     * built from it.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
