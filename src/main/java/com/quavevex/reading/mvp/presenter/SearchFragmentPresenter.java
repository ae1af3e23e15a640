/*
 * Runs keyword searches for publishers and articles against the model and turns each response into
 * view calls. A combined search fills both sections in one pass. The per-type searches page
 * through results using the shared loadedCount and total counters. A request with start 0 resets
 * those counters and shows the full loading state, while a load-more request passes loadedCount as
 * the offset and reports through the view's load-more callbacks. Results are reshaped in place
 * before display: publishers get a store id, and articles get remapped ids, a template type and
 * separator rows.
 */
package com.quavevex.reading.mvp.presenter;

import android.text.TextUtils;

import app.rx.RetryWithDelay;
import app.mvp.contract.SearchContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.model.entity.search.SearchResource;
import com.quavevex.reading.mvp.model.entity.search.SearchResourceItem;
import com.jess.arms.mvp.BasePresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SearchFragmentPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView>
{
    @Inject
    public RxErrorHandler errorHandler;
    /**
     * Running count of items received across the pages of the current paged search, and the offset
     * sent by the next load-more request. Publisher and article paging share it and total, so only
     * one paged list should be in progress at a time.
     */
    public int loadedCount = 0;
    /**
     * Total match count reported by the latest page; once loadedCount reaches it, the view is told
     * that no more pages exist.
     */
    public int total       = 0;


    @Inject
    public SearchFragmentPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView)
    {
        super(model, rootView);
    }

    public void searchPublishers(String keyword)
    {
        requestPublishers(keyword, 0);
    }

    public void searchResources(String keyword)
    {
        // Combined search, retried on failure within the RetryWithDelay limits and unsubscribed
        // when the fragment stops. It leaves the paging counters alone, since each per-type search
        // sets them up again from start 0.
        mModel.searchAll(keyword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<SearchResource>(errorHandler)
                {
                    @Override
                    public void onNext(SearchResource searchResource)
                    {
                        renderResource(searchResource);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    public void searchArticles(String keyword)
    {
        requestArticles(keyword, 0);
    }

    /**
     * Must follow a search for the same keyword, because the offset is whatever loadedCount the
     * earlier pages left.
     */
    public void loadMorePublishers(String keyword)
    {
        requestPublishers(keyword, loadedCount);
    }

    private void requestPublishers(String keyword, final int start)
    {
        mModel.searchPublishers(keyword, start)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only the first page resets the counters and shows the blocking loading view;
                    // a load-more keeps the counts it will add to.
                    if (start == 0)
                    {
                        mRootView.showLoading();
                        loadedCount = 0;
                        total = 0;
                    }
                })
                .map(new Function<BaseResult<SimplePublisher>, List<SimplePublisher>>()
                {
                    @Override
                    public List<SimplePublisher> apply(BaseResult<SimplePublisher> result) throws Exception
                    {
                        // Example: with total 45 and loadedCount 40 after two pages of 20, a last
                        // page of 5 brings the count to 45, and onNext then calls onLoadMoreEnd.
                        total = result.getTotal();
                        loadedCount += result.getItems().size();
                        return assignStoreIds(result.getItems());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (start == 0)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimplePublisher>>(errorHandler)
                {
                    @Override
                    public void onNext(List<SimplePublisher> items)
                    {
                        // The first page replaces the list; later pages append to it and close the
                        // pending load-more.
                        if (start == 0)
                            mRootView.showPublishers(items);
                        else
                        {
                            mRootView.showMorePublishers(items);
                            mRootView.onLoadMoreComplete();
                        }
                        // This also fires on the first page when that page already holds every
                        // match, so the list offers no further load.
                        if (loadedCount >= total)
                            mRootView.onLoadMoreEnd();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        // A first-page failure is shown as a message, while a load-more failure
                        // goes to the list's load-more failure state instead.
                        if (start == 0)
                            mRootView.showMessage(t.getMessage());
                        else
                            mRootView.onLoadMoreFail();
                    }
                });


    }

    public void loadMoreArticles(String keyword)
    {
        requestArticles(keyword, loadedCount);
    }

    /**
     * Follows the same paging flow as requestPublishers, using the article endpoint and converting
     * each page through buildArticleItems.
     */
    private void requestArticles(String keyword, final int start)
    {
        mModel.searchResources(keyword, start)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (start == 0)
                    {
                        mRootView.showLoading();
                        loadedCount = 0;
                        total = 0;
                    }
                })
                .map(new Function<BaseResult<SearchResourceItem>, List<SupportResourceItem>>()
                {
                    @Override
                    public List<SupportResourceItem> apply(BaseResult<SearchResourceItem> result) throws Exception
                    {
                        total = result.getTotal();
                        // Counts the articles received, not the separator rows that
                        // buildArticleItems adds, so the offset stays aligned with the server's
                        // results.
                        loadedCount += result.getItems().size();
                        return buildArticleItems(result.getItems());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (start == 0)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SupportResourceItem>>(errorHandler)
                {
                    @Override
                    public void onNext(List<SupportResourceItem> items)
                    {
                        if (start == 0)
                            mRootView.showResources(items);
                        else
                        {
                            mRootView.showMoreResources(items);
                            mRootView.onLoadMoreComplete();
                        }
                        if (loadedCount >= total)
                            mRootView.onLoadMoreEnd();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        if (start == 0)
                            mRootView.showMessage(t.getMessage());
                        else
                            mRootView.onLoadMoreFail();
                    }
                });
    }

    /**
     * Copies each publisher's resource id into its store id, changing the list in place and
     * returning the same list; null input returns null.
     */
    private List<SimplePublisher> assignStoreIds(List<SimplePublisher> objects)
    {
        if (objects == null)
            return null;
        for (SimplePublisher object : objects)
        {
            object.setStoreId(object.getResourceId());
        }
        return objects;
    }

    /**
     * Builds both sections of the combined result, falling back to empty lists so the view never
     * receives null.
     */
    private void renderResource(SearchResource resource)
    {
        List<SimplePublisher> publishers = assignStoreIds(resource.getStores());
        if (publishers == null)
            publishers = new ArrayList<>();
        // More publishers exist when the reported total exceeds the number returned; for example,
        // a total of 12 with 5 stores gives true.
        boolean hasPublisherMore = resource.getTotal() > publishers.size();

        List<SupportResourceItem> articles = buildArticleItems(resource.getArticles());
        if (articles == null)
            articles = new ArrayList<>();
        // Compared against the raw article list rather than the built items, because separators
        // inflate the built list. For example, 3 articles become 5 items, and an articleTotal of 3
        // must still yield false.
        boolean hasArticleMore = resource.getArticleTotal() > (resource.getArticles() == null ? 0 : resource.getArticles().size());

        mRootView.showSearchResult(publishers, hasPublisherMore, articles, hasArticleMore);
    }

    /**
     * Turns search hits into list items by remapping the ids and title in place and setting a
     * template type, then puts a separator item between neighbours. Null or empty input gives an
     * empty list.
     */
    private List<SupportResourceItem> buildArticleItems(List<SearchResourceItem> articles)
    {
        List<SupportResourceItem> items = new ArrayList<>();
        if (articles != null && articles.size() > 0)
        {
            for (int i = 0; i < articles.size(); i++)
            {
                SearchResourceItem resourceItem = articles.get(i);
                // Order matters: the article id must take resourceId before resourceId is
                // overwritten with resourceListId.
                resourceItem.setArticleId(resourceItem.getResourceId());
                resourceItem.setResourceId(resourceItem.getResourceListId());
                resourceItem.setTitle(resourceItem.getResourceName());
                // default template 34, switched to 340 when the item has a cover image
                if (resourceItem.getTemplateType() == 0)
                    resourceItem.setTemplateType(34);
                if (resourceItem.getTemplateType() == 34 && !TextUtils.isEmpty(resourceItem.getCoverImage()))
                    resourceItem.setTemplateType(340);
                items.add(resourceItem);

                // separator item between consecutive articles
                if (i != articles.size() - 1)
                {
                    // A bare item with only template type 105 set; n articles therefore yield 2n -
                    // 1 items.
                    SearchResourceItem separator = new SearchResourceItem();
                    separator.setTemplateType(105);
                    items.add(separator);
                }
            }
        }
        return items;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropped on destroy so the presenter no longer holds the handler once the fragment is
        // gone.
        this.errorHandler = null;
    }
}
