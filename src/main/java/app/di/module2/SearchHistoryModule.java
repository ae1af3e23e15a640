/*
 * Dagger module for the search history fragment: provides its adapter and binds
 * SearchHistoryContract.SearchHistoryModel2 to SearchHistoryModel.
 */
package app.di.module2;

import app.mvp.contract.SearchHistoryContract;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchHistoryModel;
import com.quavevex.reading.mvp.ui.search.adapter.SearchHistoryAdapter;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SearchHistoryModule {

    /**
     * Fragment scope gives one history adapter per component, shared by everything injected from
     * it.
     */
    @FragmentScope
    @Provides
    public static SupportQuickAdapter provideHistoryAdapter() {
        return new SearchHistoryAdapter(null);
    }

    @Binds
    public abstract SearchHistoryContract.SearchHistoryModel2 bindHistoryPresenter(SearchHistoryModel model);

}
