/*
 * Shows the home feed as a two-column grid with pull-to-refresh and paged loading, and sends taps
 * on items to the reader or to a share dialog. The presenter drives the screen. initData wires the
 * list and asks for the first page and the date text. The presenter answers through the view
 * callbacks: they replace the list (showColumnItems), append to it (showColumns), set the intro
 * text, or toggle the refresh spinner and the adapter's load-more footer. The adapter is injected
 * in setupFragmentComponent and the views are bound by ButterKnife, so both must be set before
 * initRecyclerView dereferences them.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.decor.SpaceItemDecoration;
import app.ui.helper.ClipboardUtils;
import app.di.component2.HomepageFragmentComponent;
import app.mvp.contract.ColumnContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.MainHomepagePresenter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.quavevex.reading.mvp.ui.search.activity.SearchActivity;

import java.util.List;

import javax.inject.Inject;

public class HomepageFragment extends BaseFragment<MainHomepagePresenter>
        implements ColumnContract.ColumnView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Injected through HomepageFragmentComponent in setupFragmentComponent; it holds the one item
   * list that every list callback below reads or changes.
   */
  @Inject
  public SupportQuickAdapter       adapter;

  @BindView(R.id.tv_homepage_intro)
  public TextView tvIntro;
  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view)
  public RecyclerView       recyclerView;

  /**
   * The arguments bundle is empty; nothing in this fragment reads arguments.
   */
  public static HomepageFragment newInstance() {
    Bundle args = new Bundle();
    HomepageFragment fragment = new HomepageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initRecyclerView() {
    swipeRefreshLayout.setOnRefreshListener(this);

    // 适配器
    adapter.openLoadAnimation();
    // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls to
    // the end of the list.
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setAdapter(adapter);

    // 布局
    recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 18));
    // The grid has 2 spans, and the lookup below decides each position's width. For example, two
    // type-32 items at positions 3 and 4 each get span 1 and sit side by side, while an item of
    // any other type at position 5 gets span 2 and fills its row.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // items of view type 32 take one of the two columns, all others the full row
        int viewType = adapter.getItemViewType(position);
        if (viewType == 32) {
          return  1;
        } else {
          return 2;
        }
      }
    });
    recyclerView.setLayoutManager(layoutManager);

    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Uses the app component from ClipboardUtils rather than the appComponent parameter, builds
    // the component with this fragment as the view, and fills the @Inject fields such as adapter.
    HomepageFragmentComponent.builder()
        .appComponent(ClipboardUtils.getAppComponent(context))
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_homepage, container, false);
  }

  @Override
  public void initData(@Nullable Bundle bundle) {
    // The list must be wired before the first load so that the results have an adapter to land in;
    // false marks this as the initial load, while onRefresh passes true.
    initRecyclerView();
    presenter.loadFirstPage(false);
    presenter.showDate();
  }

  @Override
  public void showMessage(@NonNull String msg) {
    ArmsUtils.makeText(getContext(), msg);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast requires every adapter item to be a SupportResourceItem.
    SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
    BasePublisher store = item.getStore();
    // An item without a store falls back to a new SimplePublisher, so getStoreId can still be
    // called instead of throwing on null.
    if (store == null)
      store = new SimplePublisher();
    ReaderActivity.start(getContext(),
        item.getArticleId(),
        item.getResourceId(),
        item.getResourceType(),
        store.getStoreId());
  }

  @Override
  public void onLoadMoreRequested() {
    presenter.loadMore();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
    // Any child view registered on the adapter opens the share dialog, built from the item's
    // resource id, type, article id, title, summary and cover.
    DialogShareArticle.newInstance(item.getResourceId(),
        item.getResourceType(),
        item.getArticleId(),
        item.getTitle(),
        item.getSummary(),
        item.getCoverImage())
        .show(getFragmentManager());
  }

  @Override
  public void showRefreshing() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public androidx.fragment.app.FragmentActivity getContext() {
    // Returns the host FragmentActivity, so callers such as ArmsUtils.makeText and
    // ReaderActivity.start get an activity; it is null while the fragment is detached.
    return getActivity();
  }

  @Override
  public void hideRefreshing() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showColumnItems(List<SupportResourceItem> items) {
    // Replaces the whole list, as on the first page or a refresh.
    adapter.setNewData(items);
  }

  @Override
  public void showColumns(List<SupportResourceItem> items) {
    // Appends to the current list, keeping earlier pages.
    adapter.addData(items);
  }

  @Override
  public void showDateText(String message) {
    tvIntro.setText(message);
  }

  @Override
  public void hideLoading() {
    // Tells the adapter that no pages remain; passing true hides the end-of-list footer.
    adapter.loadMoreEnd(true);
  }

  @Override
  public void finishLoadMore() {
    adapter.loadMoreFail();
  }

  @Override
  public void showError() {
    adapter.loadMoreComplete();
  }

  @Override
  public void onRefresh() {
    // true marks this as a user refresh; the date is requested again so the intro text stays
    // current.
    presenter.loadFirstPage(true);
    presenter.showDate();
  }

  @Override
  public void killMyself() {
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    ArmsUtils.startActivity(intent);
  }

  @OnClick(R.id.v_toolbar_search)
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // The @OnClick annotation binds only the toolbar search view to this listener.
      case R.id.v_toolbar_search:
        SearchActivity.start(getContext());
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Detaches the adapter from the list before the fragment is torn down.
    adapter.onDetachedFromRecyclerView(recyclerView);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
