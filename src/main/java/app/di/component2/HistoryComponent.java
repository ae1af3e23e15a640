package app.di.component2;

import app.core.di.component.ReadingAppComponent;
import app.di.module2.SearchHistoryModule;
import app.mvp.contract.SearchHistoryContract;

import com.quavevex.reading.mvp.ui.search.fragment.HistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * This component depends on ReadingAppComponent, so setAppComponent takes that type. build() fails
 * if either setter was skipped.
 */
@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = ReadingAppComponent.class,modules = SearchHistoryModule.class)
public interface HistoryComponent {
    void inject(HistoryFragment fragment);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder setView(SearchHistoryContract.SearchHistoryView view);
        Builder setAppComponent(ReadingAppComponent appComponent);
        HistoryComponent build();
    }
}
