/*
 * Shows a two-section search result page for one keyword: a short list of publishers and a short
 * list of articles, each with a "more" button. The keyword comes from the newInstance arguments or
 * later from setData. onStart, pull-to-refresh and a changed keyword in setData all call
 * presenter.searchResources. The presenter answers through showSearchResult, which fills both
 * adapters and shows or hides each section and each "more" button. Both lists share one item-click
 * handler: it opens the reader for an article and the publisher page for a publisher, while a
 * child click on an article opens a share dialog. The "more" buttons open MorePublisherFragment or
 * MoreArticleFragment for the same keyword, but only when the parent is MainFragment.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import app.ui.base.BaseFragment;
import app.ui.decor.SpaceItemDecoration;
import app.di.component2.ResultFragmentComponentImpl;
import app.mvp.contract.SearchContract;
import app.mvp.contract.SearchViewHelper;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 搜索结果页
 *
 */
public class ResultFragment extends BaseFragment<SearchFragmentPresenter> implements SearchContract.SearchView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view_publisher)
    public RecyclerView recyclerViewPublisher;
    /**
     * Shown only when the presenter reports more publishers than the short list holds.
     */
    @BindView(R.id.layout_more_publisher)
    public FrameLayout layoutMorePublisher;
    /**
     * Whole publisher section, hidden when the result has no publishers.
     */
    @BindView(R.id.layout_publisher)
    public LinearLayout layoutPublisher;
    @BindView(R.id.recycler_view_article)
    public RecyclerView recyclerViewArticle;
    @BindView(R.id.layout_more_article)
    public FrameLayout layoutMoreArticle;
    /**
     * Whole article section, hidden when the result has no resources.
     */
    @BindView(R.id.layout_article)
    public LinearLayout layoutArticle;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;
    @Inject
    @Named("Publisher")
    public SupportQuickAdapter publisherAdapter;
    @Inject
    @Named("Article")
    public SupportQuickAdapter articleAdapter;

    /**
     * The keyword last searched for; setData compares against it to skip repeated searches.
     */
    public String keyword;

    public static ResultFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);

        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    // Sets up dependency injection.
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Fills this fragment's @Inject fields, both adapters included, before initData uses them.
        ResultFragmentComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectResultFragment(this);
    }

    // Shows a message to the user.
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(getContext(), message);
    }

    // Closes this view.
    @Override
    public void killMyself() {
    }

    // Starts the given intent.
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return _mActivity;
    }

    // The following delegate to the shared contract behaviour.
    @Override
    public void onLoadMoreEnd() {
        SearchViewHelper.onLoadMoreEnd(this);
    }

    @Override
    public void showMorePublishers(List<SimplePublisher> publishers) {
        SearchViewHelper.showMorePublishers(this, publishers);
    }

    @Override
    public void onLoadMoreFail() {
        SearchViewHelper.onLoadMoreFail(this);
    }

    @Override
    public void onLoadMoreComplete() {

        SearchViewHelper.onLoadMoreComplete(this);
    }

    @Override
    public void showSearchResult(List<SimplePublisher> publishers, boolean hasMorePublisher, List<SupportResourceItem> resources, boolean hasMoreResource) {
        // Both lists are replaced before the visibility is decided, so a hidden section never
        // keeps rows from an earlier search.
        publisherAdapter.setNewData(publishers);
        articleAdapter.setNewData(resources);
        // A null or empty list hides its section; for example, 0 publishers and 3 resources hides
        // the publisher section and shows the article section.
        if (publishers != null && publishers.size() > 0) {
            layoutPublisher.setVisibility(View.VISIBLE);
        } else {
            layoutPublisher.setVisibility(View.GONE);
        }
        if (resources != null && resources.size() > 0) {
            layoutArticle.setVisibility(View.VISIBLE);
        } else {
            layoutArticle.setVisibility(View.GONE);
        }
        // The "more" rows follow only the presenter's flags, not the list sizes.
        layoutMorePublisher.setVisibility(hasMorePublisher ? View.VISIBLE : View.GONE);
        layoutMoreArticle.setVisibility(hasMoreResource ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResources(List<SupportResourceItem> resources) {
        SearchViewHelper.showResources(this, resources);
    }

    @Override
    public void showMoreResources(List<SupportResourceItem> resources) {
        SearchViewHelper.showMoreResources(this, resources);
    }

    @Override
    public void showPublishers(List<SimplePublisher> publishers) {
        SearchViewHelper.showPublishers(this, publishers);
    }

    // Inflates the page layout.
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    // Reads the keyword and sets up the views.
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null)
            keyword = arguments.getString("keyword");
        // No search starts here; the first search runs in onStart.
        initView();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);

        publisherAdapter.openLoadAnimation();
        recyclerViewPublisher.setAdapter(publisherAdapter);
        recyclerViewPublisher.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 9));
        publisherAdapter.setOnItemClickListener(this);

        articleAdapter.openLoadAnimation();
        recyclerViewArticle.setAdapter(articleAdapter);
        recyclerViewArticle.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 9));
        articleAdapter.setOnItemClickListener(this);
        // Only the article list gets a child-click listener, which drives the share dialog.
        articleAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onRefresh() {
        // Refresh repeats the current keyword's search.
        presenter.searchResources(keyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so the row's runtime type decides where it goes.
        Object item = adapter.getItem(position);
        if (item instanceof SupportResourceItem) {
            SupportResourceItem resourceItem = (SupportResourceItem) item;
            BasePublisher store = resourceItem.getStore();
            // A missing store is replaced by an empty SimplePublisher, so the reader gets that
            // object's store id instead of the call failing on null.
            if (store == null) {
                store = new SimplePublisher();
            }
            ReaderActivity.start(getContext(), resourceItem.getArticleId(), resourceItem.getResourceId(), resourceItem.getResourceType(), store.getStoreId());
        } else if (item instanceof SimplePublisher) {
            BasePublisher publisherItem = (SimplePublisher) item;
            PublisherActivity.launch(getContext(), publisherItem.getStoreId());
        }
    }

    @OnClick({R.id.btn_more_publisher, R.id.btn_more_article})
    @Override
    public void onClick(View v) {
        Fragment parentFragment = getParentFragment();
        // Outside a MainFragment parent the "more" buttons do nothing.
        if (!(parentFragment instanceof MainFragment)) return;
        BaseFragment fragment = null;
        // Picks the full-list page from the id of the tapped button.
        switch (v.getId()) {
            case R.id.btn_more_publisher:
                fragment = MorePublisherFragment.newInstance(keyword);
                break;
            case R.id.btn_more_article:
                fragment = MoreArticleFragment.newInstance(keyword);
                break;
            default:
                break;
        }
        ((MainFragment) parentFragment).onSearchEvent((SupportFragment) fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Publisher rows have no child-click action.
        if (item instanceof SupportResourceItem) {
            SupportResourceItem resourceItem = (SupportResourceItem) item;
            DialogShareArticle dialog = DialogShareArticle.newInstance(
                    resourceItem.getResourceId(),
                    resourceItem.getResourceType(),
                    resourceItem.getArticleId(),
                    resourceItem.getTitle(),
                    resourceItem.getSummary(),
                    resourceItem.getCoverImage()
            );
            dialog.show(getFragmentManager());
        }
    }

    // Hides the refresh indicator.
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // The base class's destroy runs first; then both injected adapters are dropped.
        super.onDestroy();
        articleAdapter = null;
        publisherAdapter = null;
    }

    // Searches again when a new, non-empty keyword is passed in.
    @Override
    public void setData(@Nullable Object param) {
        // Non-String, empty or unchanged keywords are ignored; for example, with keyword "a",
        // setData("a") does nothing, while setData("b") stores "b" and searches.
        if (param instanceof String) {
            String k = String.valueOf(param);
            if (!TextUtils.isEmpty(k)) {
                if (!k.equals(keyword)) {
                    keyword = k;
                    presenter.searchResources(keyword);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the started state runs the search again with the current keyword, even
        // if it is null.
        presenter.searchResources(keyword);
    }

    // Shows the refresh indicator.
    @Override
    public void showLoading() {

        swipeRefreshLayout.setRefreshing(true);
    }
}
