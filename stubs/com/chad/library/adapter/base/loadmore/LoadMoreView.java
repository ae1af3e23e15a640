// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the load-more footer and its state.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        return mLoadMoreEndGone;
    }

    /** Shows the loading, fail or end view that matches the status; the default status shows none. */
    public void convert(BaseViewHolder holder) {
        // An end view id of 0 is not treated specially here, unlike the library, where 0 means no
        // end view and makes isLoadEndMoreGone true.
        holder.setGone(getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING)
                .setGone(getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL)
                .setGone(getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    public abstract int getLayoutId();

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutId(), parent, false);
    }

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
