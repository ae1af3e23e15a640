/*
 * Lays out home page modules, where each ColumnResource row is a whole module view that lists its
 * own items either vertically or as a horizontal strip. getDefItemViewType picks the layout type
 * from the item. convert hands the item and the stored click listeners to the module view that was
 * inflated. The listener setters keep the listeners here so that every module view receives them
 * on bind.
 */
package com.quavevex.reading.mvp.ui.main.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultiItemQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.ColumnResource;
import com.quavevex.reading.mvp.ui.main.view.HomepageModuleHorizontalView;
import com.quavevex.reading.mvp.ui.main.view.HomepageModuleVerticalView;

import java.util.List;

/**
 * 主页模块信息适配器
 */
public class HomepageModuleAdapter extends SupportMultiItemQuickAdapter<ColumnResource,MyViewHolder> {


    /**
     * 条目点击事件
     */
    public OnItemClickListener itemClickListener;

    /**
     * 普通模块布局类型
     */
    public static final int TYPE_VERTICAL = 0;

    /**
     * 横向滚动模块布局类型
     */
    public static final int TYPE_HORIZONTAL = 1;

    /**
     * 子条目点击事件
     */
    public OnItemChildClickListener itemChildClickListener;



    public HomepageModuleAdapter(List<ColumnResource> data) {
        super(data);
        addItemType(TYPE_VERTICAL, R.layout.item_main_homepage_module_vertical);
        addItemType(TYPE_HORIZONTAL, R.layout.item_main_homepage_module_horizontal);
    }

    @Override
    public void convert(MyViewHolder helper, ColumnResource item) {
        View itemView = helper.itemView;
        // The branch follows the inflated view class rather than the item type, so the two layouts
        // need HomepageModuleVerticalView and HomepageModuleHorizontalView as their roots; any
        // other root is left unbound.
        if (itemView instanceof HomepageModuleVerticalView) {
            HomepageModuleVerticalView moduleVerticalView = (HomepageModuleVerticalView) itemView;
            // Listeners are set on every bind, before setNewData, so a recycled module view
            // carries the current listeners.
            moduleVerticalView.setOnItemClickListener(itemClickListener);
            moduleVerticalView.setOnItemChildClickListener(itemChildClickListener);
            moduleVerticalView.setNewData(item);
        } else if (itemView instanceof HomepageModuleHorizontalView) {
            HomepageModuleHorizontalView moduleHorizontalView = (HomepageModuleHorizontalView) itemView;
            moduleHorizontalView.setOnItemClickListener(itemClickListener);
            moduleHorizontalView.setOnItemChildClickListener(itemChildClickListener);
            moduleHorizontalView.setNewData(item);
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        ColumnResource data = mData.get(position);
        // A null item falls back to the vertical layout, and item type 45 is the only one drawn
        // horizontally.
        if (data != null) {
            if (data.getItemType() == 45) {
                return TYPE_HORIZONTAL;
            }
        }
        return TYPE_VERTICAL;
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        // The listener is kept here instead of being handed to the base class, so it reaches the
        // nested module views through convert rather than the outer module rows.
        this.itemChildClickListener = listener;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
