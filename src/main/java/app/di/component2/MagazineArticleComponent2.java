package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineArticleFragment;

import dagger.BindsInstance;
import dagger.Component;

@c.j.a.c.c.b_2
@Component(
        dependencies = c.j.a.c.a.a_2.class,
        modules = PublisherResourceModule.class
)
public interface MagazineArticleComponent2 {

    void inject(MagazineArticleFragment fragment);

    /**
     * Both appComponent and the ArticleView must be set before build(); the view is bound directly
     * as an instance.
     */
    @Component.Builder
    interface MagazineArticleComponentBuilder {
        MagazineArticleComponent2.MagazineArticleComponentBuilder appComponent(c.j.a.c.a.a_2 appComponent);

        @BindsInstance
        MagazineArticleComponent2.MagazineArticleComponentBuilder publisherResourceModule(ArticleContract.ArticleView module);

        MagazineArticleComponent2 build();
    }

}
