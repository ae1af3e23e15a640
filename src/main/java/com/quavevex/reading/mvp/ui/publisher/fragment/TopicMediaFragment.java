/*
 * Lists a publisher's articles in a pull-to-refresh RecyclerView that loads more pages as it
 * scrolls. initData reads publisherId, sets up the adapter and asks the PublisherResourcePresenter
 * for a first load. A swipe refresh or reaching the end of the list calls the same presenter again
 * with that publisherId. The presenter answers through the ArticleView callbacks, which fill the
 * adapter, toggle the refresh spinner and set the load-more footer state, some directly and some
 * through ArticleViewHelper. Tapping a row opens the reader, and tapping a view inside a row opens
 * a share dialog.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;

import app.di.component2.TopicMediaComponentImpl;
import app.mvp.contract.ArticleContract;
import app.mvp.contract.ArticleViewHelper;
import app.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.PublisherResourcePresenter;
import com.quavevex.reading.mvp.ui.publisher.adapter.TopicArticleListAdapter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

import java.util.List;

public class TopicMediaFragment extends BaseFragment<PublisherResourcePresenter> implements
        ArticleContract.ArticleView,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Declared as SupportQuickAdapter but holds a TopicArticleListAdapter; it is created in
     * initViews, so it is null until initData runs.
     */
    public SupportQuickAdapter adapter;
    /**
     * Read from the arguments in initData and passed to every presenter call and to
     * ReaderActivity.
     */
    public String publisherId;

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_with_refresh, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            publisherId = args.getString("publisherId");
        }
        initViews();
        // The first load passes false and onRefresh passes true for the same call. It runs after
        // initViews, so any callback that touches the adapter finds it set.
        presenter.refreshSupportItems(false, publisherId);
    }

    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Starts with no data; lists arrive later through showArticles and showMoreArticles.
        adapter = new TopicArticleListAdapter(null);
        adapter.openLoadAnimation();
        // Load-more is tied to this RecyclerView, and reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The decoration's constructor calls getActivity(), so this line must run while the
        // fragment is attached.
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        TopicMediaComponentImpl.builder()
                .appComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void finishRefresh() {
        // Sets the footer to its no-more-data state; it does not stop the refresh spinner, which
        // hideRefreshing does.
        adapter.loadMoreEnd();
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreSupportItems(publisherId);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return _mActivity;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void showVideos(List<SimpleResource> resources) {
        // showVideos goes to onMoreVideosLoaded and showMoreVideos goes to onMoreArticlesLoaded;
        // both pass this fragment along with the list.
        ArticleViewHelper.onMoreVideosLoaded(this, resources);
    }

    @Override
    public void showEmpty() {
        ArticleViewHelper.onShowEmpty(this);
    }

    @Override
    public void showMoreVideos(List<SimpleResource> resources) {
        ArticleViewHelper.onMoreArticlesLoaded(this, resources);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showArticles(List<SupportResourceItem> articles) {
        // Appends to whatever the adapter already shows, while showMoreArticles below replaces the
        // whole list through setNewData.
        adapter.addData(articles);
    }

    @Override
    public void showMoreArticles(List<SupportResourceItem> articles) {
        adapter.setNewData(articles);
    }

    @Override
    public void showLoading() {
        ArticleViewHelper.onShowLoading(this);
    }

    @Override
    public void hideLoading() {
        // Marks the pending load-more as failed on the adapter.
        adapter.loadMoreFail();
    }

    @Override
    public void finishLoadMore() {
        ArticleViewHelper.onFinishLoadMore(this);
    }

    @Override
    public void showError() {
        // Marks the pending load-more as complete, so later scrolling can request another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the RecyclerView before the base class tears down the view.
        adapter.onDetachedFromRecyclerView(recyclerView);
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, so the instanceof check skips such
        // clicks. Any clickable child of a row opens the share dialog, because the view id is not
        // checked.
        Object object = adapter.getItem(position);
        if (object instanceof SupportResourceItem) {
            SupportResourceItem article = (SupportResourceItem) object;
            DialogShareArticle.newInstance(article.getResourceId(), article.getResourceType(), article.getArticleId(),
                    article.getTitle(), article.getSummary(), article.getCoverImage()
            ).show(getFragmentManager());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the reader for the tapped row's article with this fragment's publisherId; rows
        // that are not SupportResourceItem are ignored.
        if (adapter.getItem(position) instanceof SupportResourceItem) {
            SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
            ReaderActivity.start(getContext(), item.getArticleId(), item.getResourceId(),
                    item.getResourceType(), publisherId);
        }
    }

    public static TopicMediaFragment newInstance(String publisherId) {
        TopicMediaFragment fragment = new TopicMediaFragment();
        Bundle bundle = new Bundle();
        // Only publisherId goes into the arguments, and initData reads it back under the same key.
        bundle.putString("publisherId", publisherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the first-load request, but with true instead of false.
        presenter.refreshSupportItems(true, publisherId);
    }

    /**
     * An inner class, because its constructor reaches the fragment's activity for resources.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int topMargin;
        public int bottomMargin;

        /**
         * Both margins come from the same dimension, activity_vertical_margin, in pixels;
         * getActivity() must be non-null here.
         */
        public SpacingItemDecoration() {
            bottomMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            topMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        }

        /**
         * Header rows get no offset. Others get bottomMargin, and position 0 also
         * gets topMargin. With margin M, the first row has M above and below and later rows only M
         * below, so rows sit M apart rather than 2M.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int totalCount = parent.getAdapter().getItemCount();
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // position is the adapter position that the layout manager reports. If a header sits
            // at position 0, the first data row is at position 1 and gets no top margin.
            int position = layoutManager.getPosition(view);
            if (layoutManager.getItemViewType(view) != BaseQuickAdapter.HEADER_VIEW) {
                outRect.bottom = bottomMargin;
                if (position == 0) {
                    outRect.top = topMargin;
                }
            }
        }
    }
}
