/*
 * Shows a paged list of reading-history items that the user can refresh by swiping and extend by
 * scrolling. Tapping an item opens the reader, and tapping an item's child view opens a share
 * dialog. setupActivityComponent injects the presenter, adapter, layout manager and item
 * decoration. initData then wires the toolbar, refresh layout and list before it asks the
 * presenter for the first page. The presenter answers through the SupportResourceView callbacks:
 * showResources replaces the adapter data, showMoreResources appends to it, and the other
 * callbacks set the refresh spinner or the adapter's load-more footer.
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

import app.di.component2.ReadHistoryComponentImpl;
import app.mvp.contract.SupportResourceContract;
import app.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.UsersArticlePresenter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

import java.util.List;

import javax.inject.Inject;

/**
 * 阅读历史页面
 */
public class ReadHistoryActivity extends BaseActivity<UsersArticlePresenter> implements SupportResourceContract.SupportResourceView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Filled by ReadHistoryActivity_ViewBinding from the layout that initView returns, and set back
   * to null by its unbind.
   */
  @BindView(R.id.swipe_refresh_layout)
  public MySwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  /**
   * Set by inject in setupActivityComponent, which has to run before initData uses these objects.
   */
  @Inject
  public SupportQuickAdapter adapter;
  @Inject
  public RecyclerView.LayoutManager layoutManager;
  @Inject
  public RecyclerView.ItemDecoration itemDecoration;

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    ReadHistoryComponentImpl.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The shared list layout must contain the toolbar, swipe_refresh_layout and recycler_view ids
    // that this class and its binding look up.
    return R.layout.activity_comon_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Views are wired before the first refresh so the adapter is attached when results arrive.
    initView();
    presenter.refresh();
  }

  @Override
  public androidx.fragment.app.FragmentActivity getLifecycleProvider() {
    return this;
  }

  private void initView() {
    setupToolbarDefault(R.id.toolbar);
    toolbar.setToolbarTitle("阅读历史");
    toolbar.applyDarkTheme();

    swipeRefreshLayout.setOnRefreshListener(this);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(itemDecoration);

    adapter.openLoadAnimation();
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    // Passing recyclerView lets the adapter watch scrolling and call onLoadMoreRequested near the
    // end of the list.
    adapter.setOnLoadMoreListener(this, recyclerView);
  }

  /**
   * No extras are sent, because the screen loads all of its data itself.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, ReadHistoryActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void showResources(List<SupportResourceItem> data) {
    adapter.setNewData(data);
  }

  @Override
  public void showMoreResources(List<SupportResourceItem> data) {
    adapter.addData(data);
  }

  @Override
  public void showLoading() {
    adapter.loadMoreEnd();
  }

  @Override
  public void hideLoading() {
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
  public void hideRefreshing() {
    // The spinner is driven only by showRefreshing and hideRefreshing, apart from the user's own
    // swipe gesture.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showRefreshing() {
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
    // The cast assumes every adapter item is a SupportResourceItem.
    final SupportResourceItem supportItem = (SupportResourceItem) adapter.getItem(position);
    BasePublisher publisher = supportItem.getStore();
    // Items with no store fall back to a new SimplePublisher, so getStoreId can still be called.
    // The reader then receives that object's default store id.
    if (publisher == null) {
      publisher = new SimplePublisher();
    }
    ReaderActivity.start(this, supportItem.getArticleId(),
        supportItem.getResourceId(),
        supportItem.getResourceType(),
        publisher.getStoreId());
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    final SupportResourceItem supportItem = (SupportResourceItem) adapter.getItem(position);
    // Title, summary and cover image are passed along with the ids, so the dialog can build the
    // share content without loading it again.
    DialogShareArticle dialog = DialogShareArticle.newInstance(supportItem.getResourceId(),
        supportItem.getResourceType(), supportItem.getArticleId(), supportItem.getTitle(),
        supportItem.getSummary(), supportItem.getCoverImage());
    dialog.show(getSupportFragmentManager());
  }
}
