/*
 * Builds the fragment-scoped graph that injects a MagazineArticleFragment from
 * PublisherResourceModule and the framework AppComponent. The builder must receive both the
 * AppComponent and an ArticleView before build().
 */
package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineArticleFragment;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(
        dependencies = com.jess.arms.di.component.AppComponent.class,
        modules = PublisherResourceModule.class
)
public interface MagazineArticleComponent {

    void inject(MagazineArticleFragment fragment);

    @Component.Builder
    interface MagazineArticleComponentBuilder {
        MagazineArticleComponent.MagazineArticleComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the given ArticleView instance into the graph, so providers in
         * PublisherResourceModule can take ArticleContract.ArticleView as a parameter and get this
         * fragment.
         */
        @BindsInstance
        MagazineArticleComponent.MagazineArticleComponentBuilder publisherResourceModule(ArticleContract.ArticleView module);

        MagazineArticleComponent build();
    }

}
