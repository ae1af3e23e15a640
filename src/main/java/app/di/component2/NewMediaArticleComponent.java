/*
 * Builds the fragment-scoped graph that injects a NewMediaArticleFragment. It uses the same
 * PublisherResourceModule and ArticleView binding as the other publisher child-fragment
 * components, plus the framework AppComponent.
 */
package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.child.NewMediaArticleFragment;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(
        dependencies = com.jess.arms.di.component.AppComponent.class,
        modules = PublisherResourceModule.class
)
public interface NewMediaArticleComponent {

    void inject(NewMediaArticleFragment fragment);

    @Component.Builder
    interface NewMediaArticleComponentBuilder {
        NewMediaArticleComponent.NewMediaArticleComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the supplied ArticleView object as-is, so any binding needing
         * ArticleContract.ArticleView in this graph receives this fragment.
         */
        @BindsInstance
        NewMediaArticleComponent.NewMediaArticleComponentBuilder publisherResourceModule(ArticleContract.ArticleView module);

        NewMediaArticleComponent build();
    }

}
