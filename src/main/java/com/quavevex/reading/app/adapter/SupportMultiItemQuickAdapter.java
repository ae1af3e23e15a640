/*
 * Maps each item's type to a row layout: subclasses register type and layout pairs with
 * addItemType, and the layout is looked up when a row of that type is created.
 */
package com.quavevex.reading.app.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A list adapter whose row layout follows MultiItemEntity.getItemType().
 */
public abstract class SupportMultiItemQuickAdapter<T extends MultiItemEntity, K extends MyViewHolder>
        extends SupportQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public SupportMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null item gets the type -0xff, and onCreateDefViewHolder falls back to the layout id
        // -404 for any type never registered.
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType, -404));
    }
}
