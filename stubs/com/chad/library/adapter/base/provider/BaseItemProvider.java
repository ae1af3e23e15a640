// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): one row type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public abstract int viewType();

    public abstract int layout();

    /** position excludes header rows. */
    public abstract void convert(V helper, T data, int position);
}
