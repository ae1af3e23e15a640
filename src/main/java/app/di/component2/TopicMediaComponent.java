package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.TopicMediaFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Both builder setters must be called before build(). setView binds the given view so the module's
 * providers can receive it.
 */
@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class,modules = PublisherResourceModule.class)
public interface TopicMediaComponent {
    void inject(TopicMediaFragment fragment);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder setView(ArticleContract.ArticleView view);
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        TopicMediaComponent build();
    }
}
