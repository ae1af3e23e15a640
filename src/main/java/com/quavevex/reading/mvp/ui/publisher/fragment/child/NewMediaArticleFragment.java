/*
 * Shows one column of publisher articles, keyed by columnId, as a plain list with no header, and
 * pages it through the presenter. Unlike the two lazily loaded fragments above, this one starts
 * its first load at the end of initData, right after initView has built the list. The presenter
 * answers through ArticleContract.ArticleView. Refresh and load-more state goes to the swipe
 * layout and the article adapter, and callbacks that have no list here go to ArticleViewHelper.
 * Row taps open ReaderActivity, and taps on a row's child views open the share dialog.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment.child;

import android.content.Intent;
import android.graphics.Rect;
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
import app.di.component2.NewMediaArticleComponentImpl;
import app.mvp.contract.ArticleContract;
import app.mvp.contract.ArticleViewHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.publisher.adapter.ArticleNoLogoListAdapter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

import java.util.List;

public class NewMediaArticleFragment extends BaseFragment<PublisherResourcePresenter> implements
    ArticleContract.ArticleView, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Keys shared by newInstance and initData; a mismatch leaves the id null.
   */
  private static final String COLUMN_ID = "columnId";
  private static final String PUBLISHER_ID = "publisherId";

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  public MySwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as SupportQuickAdapter but holds the ArticleNoLogoListAdapter made in initView, so
   * only SupportQuickAdapter members are reachable through this field without a cast.
   */
  public SupportQuickAdapter articleAdapter;

  /**
   * Null if no arguments were set; publisherId is only passed on to ReaderActivity.
   */
  public String columnId;
  public String publisherId;

  /**
   * Arguments live in the Bundle so the system restores them when it recreates the fragment; null
   * ids are kept as null.
   */
  public static NewMediaArticleFragment newInstance(String columnId, String publisherId) {
    NewMediaArticleFragment gridFragment = new NewMediaArticleFragment();
    Bundle bundle = new Bundle();
    bundle.putString(COLUMN_ID, columnId);
    bundle.putString(PUBLISHER_ID, publisherId);
    gridFragment.setArguments(bundle);
    return gridFragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    // The module receives this fragment as the presenter's view; inject(this) fills its injected
    // members.
    NewMediaArticleComponentImpl.builder()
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
      columnId = bundle.getString(COLUMN_ID);
      publisherId = bundle.getString(PUBLISHER_ID);
    }
    // initView must come first so the adapter and listeners exist before the presenter can report
    // items.
    initView();
    // First load, with the first argument false; onRefresh uses true.
    presenter.refreshPublisherItems(false, columnId);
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

  private void initView() {
    swipeRefreshLayout.setOnRefreshListener(this);

    // No header is added, which is what lets NewMediaItemSpacing treat position 0 as the first
    // article.
    articleAdapter = new ArticleNoLogoListAdapter(null);
    articleAdapter.openLoadAnimation();
    // Load-more from this list calls onLoadMoreRequested, which asks the presenter for the next
    // page of the column.
    articleAdapter.setOnLoadMoreListener(this, recyclerView);
    // The decoration reads resources through getActivity, so it must be built while the fragment
    // is attached.
    recyclerView.addItemDecoration(new NewMediaItemSpacing());
    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    recyclerView.setAdapter(articleAdapter);
    articleAdapter.setOnItemClickListener(this);
    articleAdapter.setOnItemChildClickListener(this);
  }

  @Override
  public void showLoading() {
    ArticleViewHelper.onShowLoading(this);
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
    articleAdapter.loadMoreFail();
  }

  @Override
  public void finishRefresh() {
    articleAdapter.loadMoreEnd();
  }

  @Override
  public void finishLoadMore() {
    ArticleViewHelper.onFinishLoadMore(this);
  }

  @Override
  public void showEmpty() {
    ArticleViewHelper.onShowEmpty(this);
  }

  @Override
  public FragmentActivity getHostActivity() {
    return _mActivity;
  }

  @Override
  public void showVideos(List<SimpleResource> videoList) {
    ArticleViewHelper.onMoreVideosLoaded(this, videoList);
  }

  @Override
  public void showMoreVideos(List<SimpleResource> videoList) {
    ArticleViewHelper.onMoreArticlesLoaded(this, videoList);
  }

  @Override
  public void showArticles(List<SupportResourceItem> articleList) {
    articleAdapter.addData(articleList);
  }

  @Override
  public void showMoreArticles(List<SupportResourceItem> articleList) {
    articleAdapter.setNewData(articleList);
  }

  @Override
  public void showError() {
    articleAdapter.loadMoreComplete();
  }

  /**
   * initView registers no view with this listener, so there is nothing to handle.
   */
  @Override
  public void onClick(View v) {
  }

  @Override
  public void onRefresh() {
    // Reloads the column from the start; only the first argument differs from the load in
    // initData.
    presenter.refreshPublisherItems(true, columnId);
  }

  @Override
  public void onLoadMoreRequested() {
    presenter.loadMorePublisherItems(columnId);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only SupportResourceItem rows open the reader; a null item or any other type is ignored.
    if (adapter.getItem(position) instanceof SupportResourceItem) {
      SupportResourceItem articleItem = (SupportResourceItem) adapter.getItem(position);
      ReaderActivity.start(getContext(), articleItem.getArticleId(),
          articleItem.getResourceId(),articleItem.getResourceType(),  publisherId);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // A tap on a row's child view opens the share dialog with the article's ids, title, summary
    // and cover image; other items do nothing.
    Object item = adapter.getItem(position);
    if (item instanceof SupportResourceItem) {
      SupportResourceItem articleItem = (SupportResourceItem) item;
      DialogShareArticle.newInstance(articleItem.getResourceId(), articleItem.getResourceType(),
          articleItem.getArticleId(), articleItem.getTitle(),
          articleItem.getSummary(),
          articleItem.getCoverImage())
          .show(getFragmentManager());
    }
  }

  /**
   * Gives each row that is not a header a bottom gap, and the row at position 0 a top gap as
   * well. Both margins use the same dimension. With 16px, the position-0 row gets 16px above and
   * below, later rows only 16px below, so adjacent rows sit 16px apart.
   */
  public class NewMediaItemSpacing extends RecyclerView.ItemDecoration {

    public int bottomMargin;

    public int topMargin;

    public NewMediaItemSpacing() {
      bottomMargin = getActivity().getResources()
          .getDimensionPixelSize(R.dimen.activity_vertical_margin);
      topMargin = getActivity().getResources()
          .getDimensionPixelSize(R.dimen.activity_vertical_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      int childAdapterPosition = parent.getAdapter().getItemCount();
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      // getPosition counts from the start of the adapter; with no header added in initView,
      // position 0 is the first article row.
      int position = layoutManager.getPosition(view);
      int itemViewType = layoutManager.getItemViewType(view);
      // A load-more footer is not HEADER_VIEW, so it also gets the bottom gap.
      if (itemViewType != BaseQuickAdapter.HEADER_VIEW) {
        outRect.bottom = bottomMargin;
        if (position == 0) {
          outRect.top = topMargin;
        }
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Detaches the adapter from recyclerView before the superclass tears down the view.
    articleAdapter.onDetachedFromRecyclerView(recyclerView);
    super.onDestroyView();
  }
}
