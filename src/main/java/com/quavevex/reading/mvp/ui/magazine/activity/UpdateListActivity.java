/*
 * Shows a scrolling list of newly published magazine issues under the title 新刊速递 and opens an
 * issue when one is tapped. setupActivityComponent injects the presenter, adapter, layout manager
 * and item decoration. It has to run before initData, whose private initView wires those objects
 * to the bound RecyclerView and refresh layout. initData then asks the presenter for the first
 * page, and the presenter answers through the view methods: showResources replaces the list and
 * showMoreResources appends to it. Pull-to-refresh and the adapter's load-more callback go back
 * into presenter.refresh and presenter.loadMore.
 */
package com.quavevex.reading.mvp.ui.magazine.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component2.UpdateListActivityComponent;
import app.mvp.contract.ResourceListContract;
import app.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.presenter.MagazineListPresenter;

import java.util.List;

import javax.inject.Inject;

public class UpdateListActivity extends BaseActivity<MagazineListPresenter> implements ResourceListContract.ResourceListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by UpdateListActivity_ViewBinding from the layout returned by initView, and set back
     * to null by its unbind.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    @Inject
    public SupportQuickAdapter adapter;

    @Inject
    public RecyclerView.LayoutManager layoutManager;

    @Inject
    public RecyclerView.ItemDecoration itemDecoration;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain recycler_view and swipe_refresh_layout, because the binding
        // throws when either is missing.
        return R.layout.activity_comon_list;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with this activity as the view, then injects the presenter and the
        // @Inject fields above.
        UpdateListActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setupToolbarDefault(R.id.toolbar);
        toolbar.setToolbarTitle("新刊速递");

        toolbar.applyDarkTheme();
        // The activity itself takes the refresh, item-click and load-more callbacks, and each one
        // forwards to the presenter or to MagazineActivity.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.public_left_3), 0,
                0,getResources().getDimensionPixelSize(R.dimen.public_right_3));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Load-more is tied to this RecyclerView, and the adapter reports it to
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are wired before the refresh because the presenter's first reply goes straight to
        // the adapter and the refresh layout.
        initView();
        presenter.refresh();
    }

    /**
     * 跳转至新刊榜单
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateListActivity.class));
    }

    @Override
    public void showMoreResources(List<SimpleResource> data)  {
        // Appends a further page after the rows already shown.
        adapter.addData(data);
    }

    @Override
    public void showResources(List<SimpleResource> data)  {
        // Replaces every row with the given page, dropping any pages appended earlier.
        adapter.setNewData(data);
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
    public void finishRefresh() {
        adapter.loadMoreEnd();
    }

    @Override
    public void finishLoadMore() {
        adapter.loadMoreFail();
    }

    @Override
    public void showEmpty() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is filled only through showResources and showMoreResources with
        // SimpleResource rows, so the cast matches them.
        SimpleResource resource = (SimpleResource) adapter.getItem(position);
        BasePublisher publisher = resource.getStore();
        // A resource without a store still opens: a new SimplePublisher takes its place so
        // getStoreId can be called, and whatever store id it holds is passed on.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        MagazineActivity.start(this,resource.getResourceId(),publisher.getStoreId());
    }
}
