/*
 * Shows a paged list of articles that match one keyword, which is passed as the only argument.
 * initData reads the keyword, wires the list and asks the presenter for results. Pull-to-refresh
 * repeats that request, and scrolling to the end asks for more. The presenter answers through
 * showResources to replace rows, showMoreResources to append them, and the onLoadMore callbacks to
 * set the footer state. Tapping a row opens the reader for that article, and tapping a row's child
 * view opens the share dialog.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.base.BaseFragment;
import app.ui.decor.SpaceItemDecoration;
import app.di.component2.MoreArticleComponentImpl;
import app.mvp.contract.SearchContract;
import app.mvp.contract.SearchViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import com.jess.arms.di.component.AppComponent;

/**
 * <p>查看更多文章内容</p>
 */
public class MoreArticleFragment extends BaseFragment<SearchFragmentPresenter>
        implements SearchContract.SearchView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * The Named qualifier selects the article adapter from the injected component. Its rows must
     * be SupportResourceItem for the casts in the click handlers to hold.
     */
    @Inject
    @Named("Article")
    public SupportQuickAdapter articleAdapter;

    /**
     * Read from the arguments in initData. It stays null if no arguments were set, and is then
     * passed as-is to every presenter request.
     */
    public String keyword;

    public static MoreArticleFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // This key must match the one read back in initData.
        args.putString("keyword", keyword);
        MoreArticleFragment instance = new MoreArticleFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MoreArticleComponentImpl.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }

        initView();

        presenter.searchArticles(keyword);
    }

    private void initView() {
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();
        toolbar.setToolbarTitle("文章");

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        articleAdapter.openLoadAnimation();
        recyclerView.setAdapter(articleAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 9));
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        articleAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return _mActivity;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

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
    public void showResources(List<SupportResourceItem> data) {
        // Replaces every row. For example, with 20 rows shown, a refresh that returns 10 leaves
        // 10.
        articleAdapter.setNewData(data);
    }

    @Override
    public void showMoreResources(List<SupportResourceItem> data) {
        // Appends after the existing rows, so pages keep the order in which they arrived.
        articleAdapter.addData(data);
    }

    // This page lists articles only; the publisher results go to the shared helper.
    @Override
    public void showSearchResult(List<SimplePublisher> publishers, boolean hasMorePublisher, List<SupportResourceItem> resources, boolean hasMoreResource) {
        SearchViewHelper.showSearchResult(this, publishers, hasMorePublisher, resources, hasMoreResource);
    }

    @Override
    public void showPublishers(List<SimplePublisher> publishers) {
        SearchViewHelper.showPublishers(this, publishers);
    }

    @Override
    public void showMorePublishers(List<SimplePublisher> publishers) {
        SearchViewHelper.showMorePublishers(this, publishers);
    }

    @Override
    public void onLoadMoreEnd() {
        // These three map the paging outcome onto the adapter footer: end stops further requests,
        // fail offers a retry, and complete allows the next request.
        articleAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreFail() {
        articleAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreComplete() {
        articleAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the initial request with the same keyword.
        presenter.searchArticles(keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the keyword is passed; no page number is sent from here.
        presenter.loadMoreArticles(keyword);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any registered child view of a row opens the share dialog, because the clicked view is
        // not checked. The row's ids, title, summary and cover are passed to the dialog.
        SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
        DialogShareArticle
                .newInstance(item.getResourceId(), item.getResourceType(), item.getArticleId(),
                        item.getTitle(), item.getSummary(), item.getCoverImage())
                .show(getFragmentManager());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
        // A row without a store uses a fresh publisher, so the reader still starts and receives
        // that object's store id.
        BasePublisher publisher = item.getStore();
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        ReaderActivity.start(getContext(),
                item.getArticleId(),
                item.getResourceId(),
                item.getResourceType(),
                publisher.getStoreId());
    }
}
