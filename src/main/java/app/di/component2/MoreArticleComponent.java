/*
 * Declares a fragment-scoped Dagger component that injects MoreArticleFragment from SearchModule
 * and the framework AppComponent. The builder binds the search view as an instance and needs both
 * setters called before build().
 */
package app.di.component2;

import app.di.module2.SearchModule;
import app.mvp.contract.SearchContract;

import com.quavevex.reading.mvp.ui.search.fragment.MoreArticleFragment;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class,modules = SearchModule.class)
public interface MoreArticleComponent {
    void inject(MoreArticleFragment fragment);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder fragment(SearchContract.SearchView view);
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        MoreArticleComponent build();
    }
}
