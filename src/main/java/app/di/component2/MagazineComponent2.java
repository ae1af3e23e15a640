package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineFragment;

import dagger.BindsInstance;
import dagger.Component;

@c.j.a.c.c.b_2
@Component(
        dependencies = c.j.a.c.a.a_2.class,
        modules = PublisherResourceModule.class
)
public interface MagazineComponent2 {
    void inject(MagazineFragment fragment);

    /**
     * build() fails unless both appComponent and the ArticleView instance were supplied; the view
     * enters the graph as a bound instance.
     */
    @Component.Builder
    interface MagazineComponentBuilder {
        MagazineComponent2.MagazineComponentBuilder appComponent(c.j.a.c.a.a_2 appComponent);

        @BindsInstance
        MagazineComponent2.MagazineComponentBuilder publisherResourceModule(ArticleContract.ArticleView module);

        MagazineComponent2 build();
    }

}
