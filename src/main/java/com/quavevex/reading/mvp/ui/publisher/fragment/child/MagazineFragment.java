/*
 * Lists a publisher's magazine resources in a single adapter that carries a resource-list header.
 * The presenter answers through ArticleContract.ArticleView. SimpleResource pages replace or
 * extend the grid, article callbacks are handed to ArticleViewHelper, and paging state is set on
 * the grid adapter. The first load runs in onLazyInitView and a pull-to-refresh repeats it. Item
 * clicks open MagazineActivity with the resource id and publisherId.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseFragment;
import app.di.component2.PublisherMagazineComponentImpl;
import app.mvp.contract.ArticleContract;
import app.mvp.contract.ArticleViewHelper;
import app.reading.core.mvp.ui.publisher.widget.MagazineListHeaderView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineGridAdapter;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import java.util.List;

/**
 * Magazine grid under a resource-list header. Only resource paging by resourceId does anything;
 * the grid shows and pages those resources, the header keeps no data here.
 */
public class MagazineFragment extends BaseFragment<PublisherResourcePresenter> implements
    ArticleContract.ArticleView,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Keys shared by newInstance and initData; a mismatch leaves the ids null.
   */
  private static final String RESOURCE_ID = "resourceId";
  private static final String PUBLISHER_ID = "publisherId";

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  public MySwipeRefreshLayout swipeRefreshLayout;

  public MagazineGridAdapter gridAdapter;

  /**
   * Null when the arguments are missing; publisherId is only passed on to MagazineActivity.
   */
  public String resourceId;
  public String publisherId;

  public MagazineListHeaderView headerView;

  /**
   * The Bundle is kept with the fragment and restored when the system recreates it, unlike
   * constructor fields.
   */
  public static MagazineFragment newInstance(String resourceId, String publisherId) {
    MagazineFragment gridFragment = new MagazineFragment();
    Bundle bundle = new Bundle();
    bundle.putString(RESOURCE_ID, resourceId);
    bundle.putString(PUBLISHER_ID, publisherId);
    gridFragment.setArguments(bundle);
    return gridFragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    // The module gets this fragment as the view the presenter reports to; inject(this) fills its
    // injected members.
    PublisherMagazineComponentImpl.builder()
        .appComponent(appComponent)
        .publisherResourceModule(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_recyclerview_with_refresh, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      resourceId = bundle.getString(RESOURCE_ID);
      publisherId = bundle.getString(PUBLISHER_ID);
    }
    // Runs whether or not arguments were found, so the adapter and listeners exist even when no
    // ids were passed.
    initView();
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.ArmsUtils.makeText(getContext(), message);
  }

  @Override
  public void killMyself() {
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.ArmsUtils.startActivity(intent);
  }

  @Override
  public void setData(@Nullable Object data) {
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Initial load; onRefresh repeats this call with the first argument set to true.
    presenter.loadSimpleResources(false, true, resourceId);
  }

  private void initView() {
    swipeRefreshLayout.setOnRefreshListener(this);

    headerView = new MagazineListHeaderView(getContext());

    gridAdapter = new MagazineGridAdapter(null);
    gridAdapter.setHeaderView(headerView);
    gridAdapter.openLoadAnimation();
    // Grid load-more goes to onLoadMoreRequested, which asks for the next page of resources.
    gridAdapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    recyclerView.setAdapter(gridAdapter);
    gridAdapter.setOnItemClickListener(this);
    gridAdapter.setOnItemChildClickListener(this);

    // The header's item clicks also go to onItemClick, so its items must be SimpleResource like
    // the grid's.
    headerView.setOnItemClickListener(this);
    // The header and the grid both page through loadMoreSimpleResources with the same resourceId.
    headerView.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        presenter.loadMoreSimpleResources(resourceId);
      }
    });
  }

  @Override
  public void showLoading() {
    gridAdapter.loadMoreFail();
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
  public void hideLoading() {
    ArticleViewHelper.onHideLoading(this);
  }

  @Override
  public void finishRefresh() {
    ArticleViewHelper.onFinishRefresh(this);
  }

  @Override
  public void finishLoadMore() {
    // A finished page re-enables the grid's load-more for the next request.
    gridAdapter.loadMoreComplete();
  }

  @Override
  public void showEmpty() {
    // An empty result ends paging, so the grid stops asking for more.
    gridAdapter.loadMoreEnd();
  }

  @Override
  public FragmentActivity getHostActivity() {
    return _mActivity;
  }

  @Override
  public void showVideos(List<SimpleResource> videoList) {
    // showVideos replaces the grid's rows and showMoreVideos appends to them.
    gridAdapter.setNewData(videoList);
  }

  @Override
  public void showMoreVideos(List<SimpleResource> videoList) {
    gridAdapter.addData(videoList);
  }

  @Override
  public void showArticles(List<SupportResourceItem> articleList) {
    // Article results have no list in this fragment; they are passed to ArticleViewHelper along
    // with this view.
    ArticleViewHelper.onShowArticles(this, articleList);
  }

  @Override
  public void showMoreArticles(List<SupportResourceItem> articleList) {
    ArticleViewHelper.onShowMoreArticles(this, articleList);
  }

  @Override
  public void showError() {
    ArticleViewHelper.onShowError(this);
  }

  @Override
  public void onClick(View v) {
    // Only btn_buy is handled, and initView registers no view with this listener.
    switch (v.getId()) {
      case R.id.btn_buy:
        MemberCenterActivity.start(context);
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Repeats the initial load with the first argument set to true.
    presenter.loadSimpleResources(true, true, resourceId);
  }

  @Override
  public void onLoadMoreRequested() {

    presenter.loadMoreSimpleResources(resourceId);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The item must be a non-null SimpleResource from the grid or the header; any other type
    // throws ClassCastException here.
    SimpleResource resource = (SimpleResource) adapter.getItem(position);
    MagazineActivity.start(context, resource.getResourceId(), publisherId);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override
  public void onDestroyView() {
    // After release the header field is null, so callbacks that use it must not arrive after this.
    // The grid adapter is detached before the superclass tears down the view.
    headerView.release();
    headerView = null;
    gridAdapter.onDetachedFromRecyclerView(recyclerView);
    super.onDestroyView();
  }
}
