/*
 * Dagger module for the magazine list screen: provides the grid adapter, a two-column
 * GridLayoutManager and a spacing decoration, and binds ResourceListContract.ResourceListModel to
 * MagazineListModel.
 */
package app.di.module2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.contract.ResourceListContract;
import app.ui.decor.SpaceItemDecoration;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.MagazineListModel;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineGridAdapter;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MagazineListModule {

    /**
     * Activity scope: within one component each of the three list parts is created once and
     * shared.
     */
    @ActivityScope
    @Provides
    public static SupportQuickAdapter provideMagazineGridAdapter() {
        return new MagazineGridAdapter(null);
    }

    @ActivityScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(ResourceListContract.ResourceListView view) {
        // Span count 2, so items sit two per row; for example five items fill rows of 2, 2 and 1.
        return new GridLayoutManager(view.getContext(), 2);
    }

    @ActivityScope
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(ResourceListContract.ResourceListView view) {
        return new SpaceItemDecoration(0, 0, 0, 18);
    }

    @Binds
    public abstract ResourceListContract.ResourceListModel bindMagazineListPresenter(MagazineListModel model);

}
