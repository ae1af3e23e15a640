/*
 * Shows the full, paged list of publishers that match one search keyword. The keyword arrives
 * through the arguments set by newInstance. initData sets up the toolbar, the list and the adapter
 * listeners, then asks the presenter for the first page. Pull-to-refresh repeats that search, and
 * reaching the end of the list asks for the next page. The presenter answers through
 * showPublishers, which replaces the rows, showMorePublishers, which appends them, and the
 * onLoadMore callbacks, which update the adapter's paging state. Tapping a row opens that
 * publisher's page, and the resource-related callbacks are forwarded to SearchViewHelper.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import app.ui.base.BaseFragment;
import app.ui.decor.SpaceItemDecoration;
import app.di.component2.MorePublisherComponentImpl;
import app.mvp.contract.SearchContract;
import app.mvp.contract.SearchViewHelper;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MorePublisherFragment extends BaseFragment<SearchFragmentPresenter> implements SearchContract.SearchView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set by MorePublisherFragment_ViewBinding from the inflated layout, so it is usable in
     * initData but not before the view exists.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Filled by the injection in setupFragmentComponent, which must run before initView touches
     * it; the "Publisher" qualifier selects this adapter among the app's SupportQuickAdapter
     * bindings.
     */
    @Inject
    @Named("Publisher")
    public SupportQuickAdapter publisherAdapter;
    @BindView(R.id.swipe_refresh_layout)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null when the fragment has no arguments; it is passed unchanged to every search and
     * load-more request.
     */
    public String keyword;

    /**
     * The "keyword" key written here must match the key initData reads back.
     */
    public static MorePublisherFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);

        MorePublisherFragment fragment = new MorePublisherFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    // Inflates the page layout.
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_page_list, container, false);
    }

    // Reads the keyword, sets up the views and starts the first search.
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments returns null for an instance created without newInstance, in which case
        // keyword keeps its previous value.
        Bundle arguments = getArguments();
        if (arguments != null)
            keyword = arguments.getString("keyword");
        // Views and listeners are set up before the search starts, so the adapter is attached when
        // the results arrive.
        initView();
        presenter.searchPublishers(keyword);
    }

    private void initView() {
        setupToolbar(R.id.toolbar);
        toolbar.applyDarkTheme();
        toolbar.setToolbarTitle("频道");

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows animate as they appear.
        publisherAdapter.openLoadAnimation();
        recyclerView.setAdapter(publisherAdapter);
        // Uses the same decoration arguments as both lists in ResultFragment.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 9));
        publisherAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // when the end of the list is reached.
        publisherAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    // Sets up dependency injection.
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with the app-wide component and this view, then fills this
        // fragment's @Inject fields, publisherAdapter included.
        MorePublisherComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMorePublisher(this);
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
        // Returns the host activity field inherited from the base fragment.
        return _mActivity;
    }

    // Message display, unused on this page.
    @Override
    public void showMessage(@NonNull String message) {

    }

    // The following delegate to the shared contract behaviour.
    @Override
    public void showSearchResult(List<SimplePublisher> publishers, boolean hasMorePublisher, List<SupportResourceItem> resources, boolean hasMoreResource) {
        SearchViewHelper.showSearchResult(this, publishers, hasMorePublisher, resources, hasMoreResource);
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
    public void onRefresh() {
        // Refresh asks for the first page again with the same keyword; hideLoading is what later
        // stops the spinner.
        presenter.searchPublishers(keyword);
    }

    @Override
    public void onLoadMoreEnd() {
        // Tells the adapter there are no more pages, so it stops calling onLoadMoreRequested.
        publisherAdapter.loadMoreEnd();
    }

    @Override
    public void showMorePublishers(List<SimplePublisher> publishers) {
        // Appends after the existing rows; for example, 20 shown rows plus a page of 10 gives 30.
        publisherAdapter.addData(publishers);
    }

    @Override
    public void onLoadMoreFail() {
        // Marks the pending page request as failed in the adapter's load-more footer.
        publisherAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreComplete() {
        // Ends the current load-more cycle so the adapter can ask for the next page.
        publisherAdapter.loadMoreComplete();
    }

    @Override
    public void showPublishers(List<SimplePublisher> publishers) {
        // Replaces every row; it is used for the first page and for refreshes.
        publisherAdapter.setNewData(publishers);
    }

    // Data passed in from outside, unused on this page.
    @Override
    public void setData(@Nullable Object param) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row in this adapter is expected to be a SimplePublisher; any other type would
        // throw ClassCastException here.
        BasePublisher item = (SimplePublisher) adapter.getItem(position);
        PublisherActivity.launch(getContext(), item.getStoreId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The fragment keeps no page number and only passes the keyword.
        presenter.loadMorePublishers(keyword);
    }

    // Hides the refresh indicator.
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    // Shows the refresh indicator.
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }
}
