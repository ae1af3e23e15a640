/*
 * Shows the past search keywords inside the search screen and lets the user pick, refresh or clear
 * them. Its presenter loads, saves and clears history and reports back through showHistory, which
 * toggles the whole history section and replaces the adapter data. The parent search fragment
 * feeds each new keyword in through setData. A tapped row sends its keyword back to that parent's
 * search method. The views come from view binding and the adapter from injection, and both must be
 * in place before initData runs.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.helper.ClipboardUtils;
import app.di.component2.HistoryComponentImpl;
import app.mvp.contract.SearchHistoryContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;
import com.quavevex.reading.mvp.presenter.SearchHistoryPresenter;

import java.util.List;

import javax.inject.Inject;

import com.jess.arms.di.component.AppComponent;

/**
 * <p>搜索历史记录</p>
 */
public class HistoryFragment extends BaseFragment<SearchHistoryPresenter>
        implements SearchHistoryContract.SearchHistoryView,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Container for the whole history section. It is hidden when there are no entries and shown
     * again once a keyword is saved.
     */
    @BindView(R.id.layout_history)
    public RelativeLayout layoutHistory;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled by the component built in setupFragmentComponent, and set to null in onDestroy.
     */
    @Inject
    public SupportQuickAdapter adapter;

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment instance = new HistoryFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills in the presenter and the adapter. It must have run before initData,
        // which uses both.
        HistoryComponentImpl.builder()
                .appComponent(ClipboardUtils.getAppComponent(getContext()))
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list is wired before the first load, so the loaded data has an attached adapter to
        // land in.
        initView();
        presenter.loadHistory();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a String is accepted; any other object, null included, is ignored. Saving a keyword
        // makes the section visible right away, since there is now at least one entry.
        if (data instanceof String) {
            String keyword = String.valueOf(data);
            presenter.saveKeyword(keyword);
            if (layoutHistory.getVisibility() != View.VISIBLE) {
                layoutHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return _mActivity;
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showHistory(List<SearchHistory> data) {
        // For example, a list of 0 entries, or null, hides the section, and 1 or more entries show
        // it. The adapter still receives the list exactly as given, null included.
        if (data == null || data.size() == 0) {
            layoutHistory.setVisibility(View.GONE);
        } else {
            layoutHistory.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(data);
    }

    /**
     * Bound to the delete-all button through the annotation and the view binding. The clicked view
     * itself is not used.
     */
    @OnClick(R.id.btn_delete_history)
    @Override
    public void onClick(View v) {
        // 删除所有历史记录
        presenter.clearHistory();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's keyword goes back to the parent search screen, which fills the search box and
        // shows results. If the parent is not a MainFragment, the tap does nothing.
        SearchHistory history = (SearchHistory) adapter.getItem(position);
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) getParentFragment();
            mainFragment.search(history.getKeyword());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only reloads history. showLoading and hideLoading set the spinner state
        // whenever they are called.
        presenter.loadHistory();
    }
}
