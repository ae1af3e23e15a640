/*
 * Declares a fragment-scoped Dagger component for MorePublisherFragment that depends on the
 * AppComponent and uses SearchModule; its Builder binds a SearchView instance and the AppComponent
 * before build().
 */
package app.di.component2;

import app.di.module2.SearchModule;
import app.mvp.contract.SearchContract.SearchView;

import com.quavevex.reading.mvp.ui.search.fragment.MorePublisherFragment;

@dagger.Component(dependencies = {com.jess.arms.di.component.AppComponent.class}, modules = {SearchModule.class})
@com.jess.arms.di.scope.FragmentScope
public interface MorePublisherComponent {

    /**
     * Builder模式
     */
    @dagger.Component.Builder
    interface Builder {

        @dagger.BindsInstance
        Builder view(SearchView view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        MorePublisherComponent build();
    }

    void injectMorePublisher(MorePublisherFragment fragment);


}
