/*
 * Shows each saved search history entry as a single row holding its keyword, using one fixed item
 * layout passed to the base adapter.
 */
package com.quavevex.reading.mvp.ui.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends SupportQuickAdapter<SearchHistory, MyViewHolder> {

    public SearchHistoryAdapter(@Nullable List<SearchHistory> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SearchHistory item) {
        // Only the keyword text is bound. Row taps are handled by whoever sets the item click
        // listener on this adapter.
        helper.setText(R.id.tv_keyword, item.getKeyword());
    }

}
