/*
 * Shows the magazine tab: a header of recently updated magazines, a header of the user's
 * magazines, and a paged grid below them, all under pull-to-refresh. initData creates the grid
 * adapter, wires the listeners and asks the presenter to refresh. The presenter then fills each
 * part through showLatest, showSearchResult, showHot (which replaces the grid) and showPage (which
 * appends to it), and it toggles the spinner and the footer. The grid and both headers share one
 * item-click handler and one click handler, so every source must supply SimpleResource items.
 * onDestroyView releases the headers and detaches the adapter before onDestroy drops it.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.helper.ClipboardUtils;
import app.di.component2.MagazineFragmentComponent;
import app.mvp.contract.ListContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.presenter.MainMagazinePresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineGridAdapter;
import com.quavevex.reading.mvp.ui.main.view.MagazineUpdatedLayout;
import com.quavevex.reading.mvp.ui.main.view.MagazineUserLayout;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;

import java.util.List;

public class MagazineFragment extends BaseFragment<MainMagazinePresenter>
  implements ListContract.ListView, View.OnClickListener,
  SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
  BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.layout_magazine_updated)
  public MagazineUpdatedLayout layoutMagazineUpdated;
  @BindView(R.id.layout_magazine_user)
  public MagazineUserLayout    layoutMagazineUser;
  @BindView(R.id.swipe_refresh_layout)
  public MySwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view)
  public RecyclerView         recyclerView;

  /**
   * Created in initViews rather than injected. It is null before initData and after onDestroy.
   */
  public SupportQuickAdapter adapter;

  public static MagazineFragment newInstance() {
    Bundle args = new Bundle();
    MagazineFragment fragment = new MagazineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Must run after the views are bound; the grid, the updated header and the user header all
   * report their clicks to this fragment.
   */
  private void initViews() {
    // 下拉刷新
    swipeRefreshLayout.setOnRefreshListener(this);
    // 刊物RecyclerView
    adapter = new MagazineGridAdapter(null);
    adapter.openLoadAnimation();
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setAdapter(adapter);
    // 监听
    adapter.setOnItemClickListener(this);
    // The more buttons of both headers call onClick, which tells them apart by view id.
    layoutMagazineUpdated.setOnItemClickListener(this);
    layoutMagazineUpdated.setOnMoreClickListener(this);
    layoutMagazineUser.setOnItemClickListener(this);
    layoutMagazineUser.setOnMoreClickListener(this);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the component with this fragment as the list view and injects its fields; unlike in
    // HomepageFragment, the adapter is not an injected field here.
    MagazineFragmentComponent.builder()
      .appComponent(ClipboardUtils.getAppComponent(getContext()))
      .listView(this)
      .build()
      .inject(this);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle bundle) {
    super.onLazyInitView(bundle);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_magazine, container, false);
  }

  @Override
  public void initData(@Nullable Bundle bundle) {
    // The views must be wired before refresh so that results coming from the presenter have an
    // adapter to land in.
    initViews();
    presenter.refresh();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showMessage(@NonNull String msg) {
    ArmsUtils.makeText(getContext(), msg);
  }

  @Override
  public void onLoadMoreRequested() {

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast requires the grid and both header layouts to hold SimpleResource items; a missing
    // store falls back to a new SimplePublisher so getStoreId can be called.
    SimpleResource publisher = (SimpleResource) adapter.getItem(position);
    BasePublisher store = publisher.getStore();
    if (store == null)
      store = new SimplePublisher();
    MagazineActivity.start(getContext(), publisher.getResourceId(), store.getStoreId());
  }

  @Override
  public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public androidx.fragment.app.FragmentActivity getContext() {
    return getActivity();
  }

  @Override
  public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void finishRefresh() {
    adapter.loadMoreEnd(true);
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
  public void showLatest(List<SimpleResource> items) {
    // Fills the recently updated header, not the grid.
    layoutMagazineUpdated.setNewData(items);
  }

  @Override
  public void showHot(List<SimpleResource> collections) {
    // Replaces the grid contents; showPage appends to them instead.
    adapter.setNewData(collections);
  }

  @Override
  public void showPage(List<SimpleResource> collections) {
    adapter.addData(collections);
  }

  @Override
  public void showSearchResult(List<SimpleResource> result) {
    // Fills the user magazines header.
    layoutMagazineUser.setNewData(result);
  }

  @Override
  public void killMyself() {
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reuses the same call as the first load in initData.
    presenter.refresh();
  }

  /**
   * The annotation binds no ids; clicks reach this method only from the header layouts' more-click
   * listeners set in initViews.
   */
  @OnClick({})
  @Override
  public void onClick(View view) {
    // The cases are the two headers' more buttons; any other id is ignored.
    switch (view.getId()) {
      case R.id.btn_more_updated_magazine:
        UpdateListActivity.start(context);
        break;
      case R.id.btn_more_user_magazine:
        SubscribedMagazineActivity.start(context);
        break;
    }
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropped after super, so the adapter stays null until initViews runs again.
    adapter = null;
  }

  @Override
  public void onDestroyView() {
    // Uses the adapter and both headers while their views still exist; this runs before onDestroy
    // sets the adapter to null.
    adapter.onDetachedFromRecyclerView(recyclerView);
    layoutMagazineUpdated.release();
    layoutMagazineUser.release();
    super.onDestroyView();
  }
}
