/*
 * Lists the channels the user has marked as disliked, paging through them with the injected
 * adapter. presenter.refresh, run on start and on swipe, replaces the rows through showPublishers,
 * and onLoadMoreRequested appends rows through showMorePublishers. The refresh spinner and the
 * load-more footer follow the presenter's show and hide callbacks. Tapping a row opens that
 * channel. Tapping its dislike icon flips the icon at once and asks the presenter to toggle;
 * showFollowResult then stores the confirmed flag and rebinds the row.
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

import app.di.component2.DaggerDislikePublishersComponent;
import app.mvp.contract.UsersPublisherContract;
import app.mvp.contract.PublisherViewUtil;
import app.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.presenter.UsersPublisherPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 描述：不喜欢的频道
 */
public class DislikePublishersActivity extends BaseActivity<UsersPublisherPresenter> implements UsersPublisherContract.PublisherView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Chosen by the "Dislike" qualifier; onDestroy detaches it and drops it.
     */
    @Inject
    @Named("Dislike")
    public SupportQuickAdapter dislikeAdapter;
    @Inject
    public RecyclerView.LayoutManager layoutManager;
    @Inject
    public RecyclerView.ItemDecoration itemDecoration;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, DislikePublishersActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerDislikePublishersComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comon_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views and adapter are wired before the first refresh, so the presenter's first
        // showPublishers call reaches an attached adapter.
        initViews();
        presenter.refresh();
    }

    private void initViews() {
        setupToolbarDefault(R.id.toolbar);
        toolbar.setToolbarTitle("不喜欢的频道");
        toolbar.applyDarkTheme();
        // setup swipe refresh layout
        swipeRefreshLayout.setOnRefreshListener(this);
        // setup recycler view
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dislikeAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        dislikeAdapter.openLoadAnimation();
        dislikeAdapter.setOnItemClickListener(this);
        dislikeAdapter.setOnItemChildClickListener(this);
        // Passing recyclerView lets the adapter call onLoadMoreRequested as the list nears its
        // end.
        dislikeAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void showMorePublishers(List<SimplePublisher> publishers) {
        // addData appends after the current rows, whereas setNewData in showPublishers replaces
        // them.
        dislikeAdapter.addData(publishers);
    }

    @Override
    public void showUnfollowResult(boolean isFollow, String storeId, int position) {
        PublisherViewUtil.showUnfollowResult(this, isFollow, storeId, position);
    }

    @Override
    public void showPublishers(List<SimplePublisher> publishers) {
        dislikeAdapter.setNewData(publishers);
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // loadMoreEnd tells the adapter there are no further pages, so it stops asking for more.
        dislikeAdapter.loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        // loadMoreFail marks the last page load as failed, and the footer then lets the user
        // retry.
        dislikeAdapter.loadMoreFail();
    }

    @Override
    public void showEmpty() {
        // loadMoreComplete marks the page as done, so the next scroll to the end can request
        // another one.
        dislikeAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        // The adapter is detached while recyclerView still holds the bound view, because
        // DislikePublishersActivity_ViewBinding.unbind sets that field to null. The injected
        // objects are dropped after super.onDestroy.
        dislikeAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDestroy();
        this.dislikeAdapter = null;
        this.itemDecoration = null;
        this.layoutManager = null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SimplePublisher publisher = (SimplePublisher) adapter.getItem(position);
        String storeId = publisher.getStoreId();
        // A request for this storeId is still pending, so the tap is ignored and the icon keeps
        // its state. This stops a second toggle for the same channel.
        if (presenter.isProcessing(storeId)) {
            return;
        }
        // The icon flips before the request as immediate feedback; showFollowResult later resets
        // the row from the result.
        view.setSelected(!view.isSelected());
        // isFollow is true when the row is currently disliked (isDislike equals 1), and it goes to
        // the presenter as the state to toggle from.
        boolean isFollow = publisher.getIsDislike() == 1;
        switch (view.getId()) {
             case R.id.iv_publisher_dislike:
                 presenter.toggleSubscribe(isFollow, storeId, position);
                 break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimplePublisher publisher = (SimplePublisher) adapter.getItem(position);
        PublisherActivity.launch(this, publisher.getStoreId());
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadNextPage();
    }

    @Override
    public void showFollowResult(boolean success, String storeId, int position) {
        // position is the one the presenter reports back, and getItem reads it from the current
        // data. If the list was replaced in between, the update lands on whichever row now holds
        // that index.
        SimplePublisher publisher = (SimplePublisher) dislikeAdapter.getItem(position);
        // The flag is written when it changes; the row is rebound either way, which undoes the tap's
        // flip of the icon when the request failed.
        if (publisher.getIsDislike() != (success ? 1 : 0)) {
            publisher.setIsDislike(success ? 1 : 0);
        }
        dislikeAdapter.notifyItemChanged(position);
    }
}
