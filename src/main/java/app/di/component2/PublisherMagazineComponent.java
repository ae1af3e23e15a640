/*
 * Builds the fragment-scoped graph that injects the MagazineFragment under
 * publisher.fragment.child, not the ui.main class of the same simple name. It reuses
 * PublisherResourceModule with an ArticleView bound at build time.
 */
package app.di.component2;

import app.di.module2.PublisherResourceModule;
import app.mvp.contract.ArticleContract;

import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineFragment;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(
        dependencies = com.jess.arms.di.component.AppComponent.class,
        modules = PublisherResourceModule.class
)
public interface PublisherMagazineComponent {
    void inject(MagazineFragment fragment);

    @Component.Builder
    interface MagazineComponentBuilder {
        PublisherMagazineComponent.MagazineComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the supplied ArticleView instance directly, so providers needing
         * ArticleContract.ArticleView in this graph receive this fragment.
         */
        @BindsInstance
        PublisherMagazineComponent.MagazineComponentBuilder publisherResourceModule(ArticleContract.ArticleView module);

        PublisherMagazineComponent build();
    }

}
