package app.di.component2;

import android.app.Application;

import app.mvp.contract.ArticleContract;
import app.mvp.factory.PublisherResourceModelFactory;
import app.inject.membercenter.PublisherResourcePresenterFactory;
import app.ui.base.BaseFragment_MembersInjector;
import c.j.a.c.a.a_2;
import c.j.a.e.f_2;
import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.PublisherResourceModel;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.publisher.fragment.TopicMediaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires TopicMediaFragment. The model and presenter are built once per component instance, while
 * values from the parent component are fetched again on each request.
 */
public final class TopicMediaComponentImpl implements TopicMediaComponent {
    public Provider<PublisherResourceModel> publisherResourceModel;
    public Provider<ArticleContract.ArticleView> publisherResourceModule;
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<f_2> appConfig;
    public Provider<Application> application;
    public Provider<PublisherResourcePresenter> publisherResourcePresenter;
    public Provider<k_2> dataManager;

    public TopicMediaComponentImpl(a_2 appComponentParam, ArticleContract.ArticleView publisherResourceModuleParam) {
        this.initialize(appComponentParam, publisherResourceModuleParam);
    }

    public static TopicMediaComponent.Builder builder() {
        return new TopicMediaComponentImpl.TopicMediaComponentBuilderImpl();
    }

    /**
     * Assignment order matters: each factory keeps the Provider reference it is given. So
     * dataManager must be set before the model factory, and every presenter input before the
     * presenter factory; otherwise the factory would hold null.
     */
    private void initialize(final a_2 appComponentParam, final ArticleContract.ArticleView publisherResourceModuleParam) {
        this.dataManager = new app.di.component2.TopicMediaComponentImpl.DataManagerProvider(appComponentParam);
        // DoubleCheck memoizes, so there is one PublisherResourceModel per component however often
        // it is requested.
        this.publisherResourceModel = DoubleCheck.provider(PublisherResourceModelFactory.create(this.dataManager));
        this.publisherResourceModule = InstanceFactory.create(publisherResourceModuleParam);
        this.rxErrorHandler = new TopicMediaComponentImpl.RxErrorHandlerProvider(appComponentParam);
        this.appConfig = new TopicMediaComponentImpl.AppConfigProvider(appComponentParam);
        this.application = new TopicMediaComponentImpl.ApplicationProvider(appComponentParam);
        // Also memoized, so fragments injected by the same component share one presenter.
        this.publisherResourcePresenter = DoubleCheck.provider(PublisherResourcePresenterFactory.create((Provider) this.publisherResourceModel, this.publisherResourceModule, this.rxErrorHandler, this.appConfig, this.application));
    }

    @Override
    public void inject(TopicMediaFragment topicMediaFragment) {
        this.injectFragment(topicMediaFragment);
    }

    /**
     * The presenter, and with it the model, is built only on the first injection.
     */
    private TopicMediaFragment injectFragment(TopicMediaFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.publisherResourcePresenter.get());
        return instance;
    }

    public static final class TopicMediaComponentBuilderImpl implements TopicMediaComponent.Builder {
        public a_2 appComponent;
        public ArticleContract.ArticleView publisherResourceModule;

        public TopicMediaComponentBuilderImpl() {
        }

        @Override
        public TopicMediaComponent build() {
            // Throws IllegalStateException if a setter was never called. The view is checked
            // first, so with both missing the message names ArticleContract.ArticleView.
            Preconditions.checkBuilderRequirement(this.publisherResourceModule, ArticleContract.ArticleView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, a_2.class);
            return new TopicMediaComponentImpl(this.appComponent, this.publisherResourceModule);
        }

        @Override
        public TopicMediaComponentBuilderImpl publisherResourceModule(ArticleContract.ArticleView instance) {
            // A null argument fails here with NullPointerException, not later in build().
            this.publisherResourceModule = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public TopicMediaComponentImpl.TopicMediaComponentBuilderImpl appComponent(a_2 instance) {
            this.appComponent = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Not memoized: every get() asks appComponent again, and a null answer throws
     * NullPointerException with the message below.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final a_2 appComponent;

        public ApplicationProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppConfigProvider implements Provider<f_2> {
        public final a_2 appComponent;

        public AppConfigProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public f_2 get() {
            return Preconditions.checkNotNull(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final a_2 appComponent;

        public RxErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DataManagerProvider implements Provider<k_2> {
        public final a_2 appComponent;

        public DataManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k_2 get() {
            return Preconditions.checkNotNull(this.appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
