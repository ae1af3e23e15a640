// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the default load-more footer, built
// in code since the library's own layout is not here.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING = View.generateViewId();
    private static final int FAIL = View.generateViewId();
    private static final int END = View.generateViewId();

    @Override
    public int getLayoutId() {
        // Returns 0 in this stub and the footer is built in code by createView, whereas the
        // library's SimpleLoadMoreView returns its bundled load-more layout resource.
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addText(footer, LOADING, "正在加载...");
        addText(footer, FAIL, "加载失败，点击重试");
        addText(footer, END, "没有更多了");
        return footer;
    }

    private static void addText(FrameLayout footer, int id, String text) {
        TextView view = new TextView(footer.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setVisibility(View.GONE);
        footer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL;
    }

    @Override
    protected int getLoadEndViewId() {
        return END;
    }
}
