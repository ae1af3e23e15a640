/*
 * Lists the user's subscribed magazines with pull-to-refresh and scroll-to-load paging, and opens
 * a magazine page when an item is tapped. setupActivityComponent injects the presenter and the
 * list helpers. initData then wires the toolbar, refresh layout and list, and asks the presenter
 * for the first page. Results come back through the ResourceListView callbacks: showResources
 * replaces the list, showMoreResources appends to it, showLoading and hideLoading toggle the
 * refresh spinner, and the remaining callbacks set the adapter's load-more footer.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component2.SubscribedMagazineComponentImpl;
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
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的订阅杂志页面
 */
public class SubscribedMagazineActivity extends BaseActivity<MagazineListPresenter>
        implements ResourceListContract.ResourceListView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Supplied by inject in setupActivityComponent and used only after initData starts.
     */
    @Inject
    public SupportQuickAdapter adapter;
    @Inject
    public RecyclerView.LayoutManager layoutManager;
    @Inject
    public RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        SubscribedMagazineComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The shared list layout has to provide the toolbar, swipe_refresh_layout and
        // recycler_view ids.
        return R.layout.activity_comon_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        presenter.refresh();
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        // The activity returns itself, typed as FragmentActivity, for the presenter's use.
        return this;
    }

    private void initView() {
        setupToolbarDefault(R.id.toolbar);
        toolbar.setToolbarTitle("我的订阅");
        toolbar.applyDarkTheme();

        swipeRefreshLayout.setOnRefreshListener(this);

        // getDimensionPixelSize rounds to whole pixels. For example, 5dp at density 1.5 gives 7.5,
        // which becomes 8. Top and right padding stay at zero.
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.public_left_3);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.public_right_3);
        recyclerView.setPadding(paddingLeft, 0, 0, paddingBottom);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Passing recyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // toward the end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SubscribedMagazineActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showResources(List<SimpleResource> data) {
        adapter.setNewData(data);
    }

    @Override
    public void showMoreResources(List<SimpleResource> data) {
        adapter.addData(data);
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
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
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
        // The cast assumes every adapter item is a SimpleResource.
        final SimpleResource resource = (SimpleResource) adapter.getItem(position);
        BasePublisher publisher = resource.getStore();
        // A missing store is replaced by a fresh SimplePublisher, so getStoreId below always has
        // an object to call.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        // Only the resource id and the store id reach the magazine page.
        MagazineActivity.start(this, resource.getResourceId(), publisher.getStoreId());
    }
}
