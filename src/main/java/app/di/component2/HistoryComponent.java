package app.di.component2;

import app.di.component.AppComponent;
import app.di.module2.SearchHistoryModule;
import app.mvp.contract.SearchHistoryContract;

import com.quavevex.reading.mvp.ui.search.fragment.HistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * This component depends on AppComponent, so appComponent takes that type. build() fails
 * if either setter was skipped.
 */
@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = AppComponent.class,modules = SearchHistoryModule.class)
public interface HistoryComponent {
    void inject(HistoryFragment fragment);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder fragment(SearchHistoryContract.SearchHistoryView view);
        Builder appComponent(AppComponent appComponent);
        HistoryComponent build();
    }
}
