/*
 * Shows a publisher magazine page as one vertical list: a member-purchase header, then a header of
 * magazine resources, then article rows. Two separate data streams feed it through the presenter.
 * Publisher items keyed by columnId fill the article rows, and simple resources keyed by
 * resourceId fill the resource header, each with its own load-more. The presenter answers through
 * the ArticleContract.ArticleView methods, which send SimpleResource lists to the header and
 * SupportResourceItem lists to the main adapter. The ids come only from the arguments Bundle, so
 * the loads in onLazyInitView and onRefresh see null ids unless initData has already read them.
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
import app.user.UserManager;
import app.di.component2.MagazineArticleComponentImpl;
import app.mvp.contract.ArticleContract;
import app.reading.core.mvp.ui.publisher.widget.MagazineListHeaderView;
import app.reading.core.mvp.ui.publisher.widget.MemberBuyHeaderView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.publisher.adapter.ArticleNoLogoListAdapter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import java.util.List;

public class MagazineArticleFragment extends BaseFragment<PublisherResourcePresenter> implements
    ArticleContract.ArticleView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Keys shared by newInstance and initData; renaming one side alone makes initData read null.
   */
  private static final String COLUMN_ID = "columnId";
  private static final String RESOURCE_ID = "resourceId";
  private static final String PUBLISHER_ID = "publisherId";

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  public MySwipeRefreshLayout swipeRefreshLayout;

  public ArticleNoLogoListAdapter articleAdapter;

  /**
   * These three stay null if getArguments returns null, and publisherId is only passed on to the
   * activities opened by item clicks.
   */
  public String resourceId;
  public String columnId;
  public String publisherId;

  /**
   * Both headers are created in initView and added to articleAdapter; recommendAdapter holds the
   * resource list and is set to null in onDestroyView.
   */
  public MemberBuyHeaderView memberHeader;
  public MagazineListHeaderView recommendAdapter;

  /**
   * Arguments go in the Bundle so they are restored with the fragment when the system recreates
   * it; a null id is stored and later read back as null.
   */
  public static MagazineArticleFragment newInstance(String columnId, String resourceId,
      String publisherId) {
    MagazineArticleFragment gridFragment = new MagazineArticleFragment();
    Bundle bundle = new Bundle();
    bundle.putString(COLUMN_ID, columnId);
    bundle.putString(RESOURCE_ID, resourceId);
    bundle.putString(PUBLISHER_ID, publisherId);
    gridFragment.setArguments(bundle);
    return gridFragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    // inject(this) fills this fragment's injected members, and the module is given this fragment
    // as the view the presenter reports to.
    MagazineArticleComponentImpl.builder()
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
      resourceId = bundle.getString(RESOURCE_ID);
      publisherId = bundle.getString(PUBLISHER_ID);
    }
    // initView runs even when there are no arguments, so the list and listeners exist whether or
    // not ids were supplied.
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
    // First loads of both streams; the false argument is what sets them apart from the same calls
    // in onRefresh.
    presenter.refreshPublisherItems(false, columnId);
    presenter.refreshSimpleResources(false, resourceId);
  }

  private void initView() {
    swipeRefreshLayout.setOnRefreshListener(this);

    // Headers are added in this order, so the member header sits above the resource header, and
    // both come before the article rows.
    memberHeader = new MemberBuyHeaderView(getContext());
    recommendAdapter = new MagazineListHeaderView(getContext());

    articleAdapter = new ArticleNoLogoListAdapter(null);
    articleAdapter.addHeaderView(memberHeader);
    articleAdapter.addHeaderView(recommendAdapter);
    articleAdapter.openLoadAnimation();
    articleAdapter.setOnLoadMoreListener(this, recyclerView);
    // The decoration reads its margin through getActivity, so it must be built while the fragment
    // is attached.
    recyclerView.addItemDecoration(new MagazineItemSpacing());
    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    recyclerView.setAdapter(articleAdapter);
    articleAdapter.setOnItemClickListener(this);
    articleAdapter.setOnItemChildClickListener(this);

    memberHeader.setOnBuyClickListener(this);
    // Set once from the current user's validity when the view is built; nothing in this class
    // updates it afterwards.
    memberHeader.setState(UserManager.getInstance().isValid());

    // The header's item clicks also come to onItemClick, which is why that method checks the item
    // type.
    recommendAdapter.setOnItemClickListener(this);
    // The header pages the resource stream by itself, apart from the article rows, whose load-more
    // comes to onLoadMoreRequested.
    recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        presenter.loadMoreSimpleResources(resourceId);
      }
    });
  }

  @Override
  public void showLoading() {
    recommendAdapter.showLoading();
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
    recommendAdapter.finishLoadMore();
  }

  @Override
  public void showEmpty() {
    recommendAdapter.showEmpty();
  }

  @Override
  public FragmentActivity getHostActivity() {
    return _mActivity;
  }

  /**
   * SimpleResource results go to the resource header: showVideos replaces its list and
   * showMoreVideos appends to it.
   */
  @Override
  public void showVideos(List<SimpleResource> videoList) {
    recommendAdapter.setNewData(videoList);
  }

  @Override
  public void showMoreVideos(List<SimpleResource> videoList) {
    recommendAdapter.addData(videoList);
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

  @Override
  public void onClick(View v) {
    // Only the member header's buy button is wired to this listener; any other id is ignored.
    switch (v.getId()) {
      case R.id.btn_buy:
        MemberCenterActivity.start(context);
        break;
    }
  }

  @Override
  public void onRefresh() {
    presenter.refreshPublisherItems(true, columnId);
    presenter.refreshSimpleResources(true, resourceId);
  }

  @Override
  public void onLoadMoreRequested() {
    presenter.loadMorePublisherItems(columnId);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // One listener serves both the article adapter and the resource header, so the item type picks
    // the target: a SimpleResource opens MagazineActivity, a SupportResourceItem opens
    // ReaderActivity, and anything else, including null, is ignored.
    Object item = adapter.getItem(position);
    if (item instanceof SimpleResource) {
      SimpleResource resource = (SimpleResource) item;
      MagazineActivity.start(context, resource.getResourceId(), publisherId);
    } else if (item instanceof SupportResourceItem) {
      SupportResourceItem articleItem = (SupportResourceItem) item;
      ReaderActivity.start(getContext(), articleItem.getArticleId(),
          articleItem.getResourceId(), articleItem.getResourceType(), publisherId);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Child views of article rows open the share dialog with the item's ids, title, summary and
    // cover; other item types do nothing.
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
   * Adds a bottom gap under every row that is not a header; header rows get no offset.
   */
  public class MagazineItemSpacing extends RecyclerView.ItemDecoration {

    /**
     * Pixel size of activity_vertical_margin, read once when the decoration is built.
     */
    public int bottomMargin;

    public MagazineItemSpacing() {
      bottomMargin = getActivity().getResources()
          .getDimensionPixelSize(R.dimen.activity_vertical_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      int childAdapterPosition = parent.getAdapter().getItemCount();
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      int position = layoutManager.getPosition(view);
      int itemViewType = layoutManager.getItemViewType(view);
      // Only header rows are skipped; any other view type, such as a load-more footer, still gets
      // bottomMargin.
      if (itemViewType != BaseQuickAdapter.HEADER_VIEW) {
        outRect.bottom = bottomMargin;
      }
    }
  }

  @Override
  public void onDestroyView() {
    // After this, recommendAdapter is null, so presenter callbacks that reach the header methods
    // must not arrive after this runs.
    memberHeader = null;
    recommendAdapter.release();
    recommendAdapter = null;
    articleAdapter.onDetachedFromRecyclerView(recyclerView);
    super.onDestroyView();
  }
}
