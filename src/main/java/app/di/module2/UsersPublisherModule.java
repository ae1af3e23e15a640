/*
 * Dagger module for the publisher list screen: provides two differently configured publisher
 * adapters told apart by @Named, plus a linear layout manager and a spacing decoration, and binds
 * UsersPublisherContract.PublisherModel2 to UsersPublisherModel.
 */
package app.di.module2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.contract.UsersPublisherContract;
import app.ui.decor.SpaceItemDecoration;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.UsersPublisherModel;
import com.quavevex.reading.mvp.ui.user.adapter.UsersPublisherAdapter;

import javax.inject.Named;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class UsersPublisherModule {

    @Named("Dislike")
    @ActivityScope
    @Provides
    public static SupportQuickAdapter provideDislikeAdapter() {
        UsersPublisherAdapter adapter = new UsersPublisherAdapter(null);
        adapter.setLikeVisible(false);
        adapter.setDislikeVisible(true);
        return adapter;
    }

    @Named("Like")
    @ActivityScope
    @Provides
    public static SupportQuickAdapter provideLikeAdapter() {
        // Mirror of the Dislike adapter, with like on and dislike off; each binding builds its own
        // instance, so changing one never affects the other.
        UsersPublisherAdapter adapter = new UsersPublisherAdapter(null);
        adapter.setLikeVisible(true);
        adapter.setDislikeVisible(false);
        return adapter;
    }

    @ActivityScope
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(UsersPublisherContract.PublisherView view) {
        return new SpaceItemDecoration(0, 0, 0, 9);
    }

    @ActivityScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(UsersPublisherContract.PublisherView view) {
        return new LinearLayoutManager(view.getContext());
    }

    @Binds
    public abstract UsersPublisherContract.PublisherModel2 bindUsersPublisherPresenter(UsersPublisherModel model);

}
