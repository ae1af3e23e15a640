package com.quavevex.reading.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The app's list adapter base: a BaseQuickAdapter whose rows are held by MyViewHolder.
 */
public abstract class SupportQuickAdapter<T, K extends MyViewHolder> extends BaseQuickAdapter<T, K> {

    public SupportQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public SupportQuickAdapter(List<T> data) {
        super(data);
    }
}
