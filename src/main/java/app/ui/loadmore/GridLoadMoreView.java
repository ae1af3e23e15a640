/*
 * Gives the adapter's load-more footer a grid-specific layout and names the three child views in
 * it that show the loading, failed and ended states.
 */
package app.ui.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quavevex.reading.R;

public class GridLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        // Each id returned below must exist inside this layout, or that footer state has no view
        // to show.
        return R.layout.brvah_quick_grid_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
