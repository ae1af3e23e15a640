/*
 * Dagger module for the search fragment: provides two adapters of the same SupportQuickAdapter
 * type and binds SearchContract.SearchModel to SearchFragmentModel.
 */
package app.di.module2;

import app.mvp.contract.SearchContract;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchFragmentModel;
import com.quavevex.reading.mvp.ui.search.adapter.SearchArticleAdapter;
import com.quavevex.reading.mvp.ui.search.adapter.SearchPublisherAdapter;

import javax.inject.Named;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SearchModule {

    @Named("Publisher")
    @FragmentScope
    @Provides
    public static SupportQuickAdapter providePublisherAdapter() {
        return new SearchPublisherAdapter(null);
    }

    @Named("Article")
    @FragmentScope
    @Provides
    public static SupportQuickAdapter provideArticleAdapter() {
        return new SearchArticleAdapter(null);
    }

    @Binds
    public abstract SearchContract.SearchModel bindSearchPresenter(SearchFragmentModel model);

}
