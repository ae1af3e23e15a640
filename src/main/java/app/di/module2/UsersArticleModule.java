/*
 * Dagger module for the article list screen: provides the article adapter, a vertical
 * LinearLayoutManager and a spacing decoration, and binds
 * SupportResourceContract.SupportResourceModel to UsersArticleModel.
 */
package app.di.module2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.contract.SupportResourceContract;
import app.ui.decor.SpaceItemDecoration;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.UsersArticleModel;
import com.quavevex.reading.mvp.ui.publisher.adapter.ArticleListAdapter;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class UsersArticleModule {

    /**
     * Activity scope: each of these three objects is made once per component and shared.
     */
    @ActivityScope
    @Provides
    public static SupportQuickAdapter provideArticleListAdapter() {
        return new ArticleListAdapter(null);
    }

    @ActivityScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(SupportResourceContract.SupportResourceView view) {
        // The value from getLifecycleProvider() is passed where LinearLayoutManager expects a
        // Context, so that method must return one.
        return new LinearLayoutManager(view.getLifecycleProvider());
    }

    @ActivityScope
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(SupportResourceContract.SupportResourceView view) {
        return new SpaceItemDecoration(0, 0, 0, 18);
    }

    @Binds
    public abstract SupportResourceContract.SupportResourceModel bindUsersArticlePresenter(UsersArticleModel model);

}
