/*
 * Loads three paged lists for a fragment view (publisher items, support items and simple
 * resources) and pushes each page to the view, while keeping running counters that decide the
 * offset of the next page and when the list is exhausted. Every public entry point funnels into
 * one of three private Rx chains: the model call runs on the IO scheduler, is retried through
 * RetryWithDelay, and has its result formatted. The result is then delivered on the main thread to
 * an ErrorHandleSubscriber bound to the view lifecycle. The publisher and support chains share
 * loadedCount and totalCount, while simple resources keep their own pair of counters.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;

import app.mvp.contract.ArticleContract;
import app.rx.RetryWithDelay;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.app.util.ArticleTemplateFormatUtils;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * [加载文章]
 *
 */
@FragmentScope
public class PublisherResourcePresenter extends BasePresenter<ArticleContract.ArticleModel, ArticleContract.ArticleView> {

    /**
     * Handed to every ErrorHandleSubscriber created below, so loads must start before onDestroy
     * clears it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public Application application;

    /**
     * Offset for the next page, shared by the publisher and support loads; a refresh (offset 0)
     * zeroes it before the request, and each page adds its item count, so after pages of 10 and 10
     * the next load-more asks from offset 20.
     */
    public int loadedCount = 0;
    public int totalCount = 0;
    /**
     * Separate counters for simple resources, so paging them does not disturb the article counters
     * above.
     */
    public int loadedResourceCount = 0;
    public int totalResourceCount = 0;

    @Inject
    public PublisherResourcePresenter(ArticleContract.ArticleModel model, ArticleContract.ArticleView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the view is gone; no load may be started after this.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    public void refreshPublisherItems(boolean isRefresh, String requestType) {
        // Offset 0 marks the call as a refresh, which resets the counters and shows the refresh
        // indicator.
        loadPublisherItems(requestType, 0);
    }

    public void refreshSupportItems(boolean isRefresh, String requestType) {
        loadSupportItems(requestType, 0);
    }

    public void loadMorePublisherItems(String requestType) {
        // Continues from the running count; since both list types share it, a load-more should
        // follow a refresh of the same type.
        loadPublisherItems(requestType, loadedCount);
    }

    public void loadMoreSupportItems(String requestType) {
        loadSupportItems(requestType, loadedCount);
    }

    /**
     * 加载数据
     */
    private void loadPublisherItems(String requestType, int loadingSize) {
        // Chain order matters: the retry wraps only the model call, doOnSubscribe resets state,
        // map updates the counters before the view sees the page, and the subscriber decides
        // between first page and appended page.
        mModel.loadMoreArticles(requestType, loadingSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only a refresh resets the counters, so a load-more keeps adding to the
                    // previous total.
                    if (loadingSize == 0) {
                        mRootView.showRefreshing();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SupportResourceItem>, List<SupportResourceItem>>() {
                    @Override
                    public List<SupportResourceItem> apply(BaseResult<SupportResourceItem> baseResult) throws Exception {
                        // For example, if the server reports a total of 25 and returns 10 items,
                        // totalCount becomes 25 and loadedCount grows from 0 to 10.
                        totalCount = baseResult.getTotal();
                        loadedCount += baseResult.getItems().size();
                        return ArticleTemplateFormatUtils.formatTemplates(baseResult.getItems());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the refresh indicator on completion, error or disposal, but only for
                    // the refresh that showed it.
                    if (loadingSize == 0) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SupportResourceItem>>(errorHandler) {
                    @Override
                    public void onNext(List<SupportResourceItem> articles) {
                        if (loadingSize == 0) {
                            mRootView.showMoreArticles(articles);
                        } else {
                            mRootView.showArticles(articles);
                            mRootView.showError();
                        }
                        // Once the running count reaches the server total (for example 25 of 25),
                        // paging stops; an empty result with a total of 0 also meets this at once.
                        if (loadedCount >= totalCount) {
                            mRootView.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class forwards the error to RxErrorHandler before the
                        // view-specific handling below.
                        super.onError(t);
                        if (loadingSize == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadSupportItems(String requestType, int loadingSize) {
        // Same flow as loadPublisherItems, but it uses the model's loadArticles and passes items
        // through ensureTemplateTypes instead of formatTemplates; it also uses the same shared
        // counters.
        mModel.loadArticles(requestType, loadingSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (loadingSize == 0) {
                        mRootView.showRefreshing();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SupportResourceItem>, List<SupportResourceItem>>() {
                    @Override
                    public List<SupportResourceItem> apply(BaseResult<SupportResourceItem> baseResult) throws Exception {
                        totalCount = baseResult.getTotal();
                        loadedCount += baseResult.getItems().size();
                        return ArticleTemplateFormatUtils.ensureTemplateTypes(baseResult.getItems());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loadingSize == 0) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SupportResourceItem>>(errorHandler) {
                    @Override
                    public void onNext(List<SupportResourceItem> articles) {
                        if (loadingSize == 0) {
                            mRootView.showMoreArticles(articles);
                        } else {
                            mRootView.showArticles(articles);
                            mRootView.showError();
                        }
                        if (loadedCount >= totalCount) {
                            mRootView.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (loadingSize == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    public void refreshSimpleResources(boolean isRefresh, String requestType) {
        // Passes isFirst as false, so a refresh through this path resets the counters without
        // showing the refresh indicator.
        loadSimpleResources(isRefresh, false, requestType);
    }

    public void loadMoreSimpleResources(String requestType) {
        // Uses the resource counter as the offset, for example 15 after a first page of 15 items.
        fetchSimpleResources(false, requestType, loadedResourceCount);
    }

    /**
     * 加载数据
     */
    public void loadSimpleResources(boolean isRefresh, boolean isFirst, String requestType) {
        // Always starts at offset 0; isFirst alone decides whether the refresh indicator appears.
        fetchSimpleResources(isFirst, requestType, 0);
    }

    /**
     * 加载数据
     */
    private void fetchSimpleResources(boolean isFirst, String requestType, int loadingSize) {
        // Mirrors the article loaders but keeps its own counters and returns the items
        // unformatted.
        mModel.loadVideos(requestType, loadingSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (loadingSize == 0) {
                        // The counters are reset on every offset-0 load, while the indicator
                        // appears only when isFirst is set.
                        if (isFirst) {
                            mRootView.showRefreshing();
                        }
                        loadedResourceCount = 0;
                        totalResourceCount = 0;
                    }
                })
                .map(new Function<BaseResult<SimpleResource>, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(BaseResult<SimpleResource> baseResult) throws Exception {
                        totalResourceCount = baseResult.getTotal();
                        loadedResourceCount += baseResult.getItems().size();
                        return baseResult.getItems();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Uses the same condition as the show call, so the indicator is hidden only if
                    // it was shown.
                    if (loadingSize == 0 && isFirst) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(errorHandler) {
                    @Override
                    public void onNext(List<SimpleResource> articles) {
                        // The first page replaces the list through showVideos; later pages are
                        // appended and the load-more footer is closed.
                        if (loadingSize == 0) {
                            mRootView.showVideos(articles);
                        } else {
                            mRootView.showMoreVideos(articles);
                            mRootView.finishLoadMore();
                        }
                        // When everything is loaded, for example 30 of 30, showEmpty is called,
                        // including when the first page is empty with a total of 0.
                        if (loadedResourceCount >= totalResourceCount) {
                            mRootView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (loadingSize == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.showLoading();
                        }
                    }
                });
    }
}
