/*
 * Loads a paged list of resources and keeps a running count of the items loaded against the total
 * the server reports. Four entry points choose an offset and one of two model queries: loadMore
 * and refresh use loadMoreResources, while reload and refreshAll use loadResources. Offset 0
 * starts over and any other offset appends. Both private loaders share one chain: at offset 0 it
 * resets the counters and shows loading when subscribed, map adds each page's size to loadedCount,
 * and the subscriber picks showResources or showMoreResources.
 */
package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;

import app.rx.RetryWithDelay;
import app.mvp.contract.ResourceListContract;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MagazineListPresenter extends
        BasePresenter<ResourceListContract.ResourceListModel, ResourceListContract.ResourceListView> {

    // 加载数量
    public int loadedCount = 0;
    //总数
    public int totalCount = 0;

    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public MagazineListPresenter(ResourceListContract.ResourceListModel model,
                                 ResourceListContract.ResourceListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    /**
     * Continues from the number of items loaded so far, so it is meant to follow a first load that
     * set loadedCount.
     */
    public void loadMore() {
        loadMoreResources(this.loadedCount);
    }

    /**
     * Uses the same offset as loadMore, but through the model's loadResources query. With nothing
     * loaded yet the offset is 0, so it behaves like refreshAll.
     */
    public void reload() {
        loadResources(this.loadedCount);
    }

    public void refresh() {
        loadMoreResources(0);
    }

    public void refreshAll() {
        loadResources(0);
    }

    private void loadMoreResources(int offset) {
        mModel.loadMoreResources(offset)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The reset happens when the chain is subscribed, before any response arrives,
                    // so map's addition starts from 0 on a fresh load. For a nonzero offset the
                    // counters carry over and no indicator is shown.
                    if (offset == 0) {
                        mRootView.showLoading();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SimpleResource>, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(BaseResult<SimpleResource> resourceBaseResult) throws Exception {
                        // totalCount is replaced by each page's total, while loadedCount
                        // accumulates. With a total of 25 and pages of 10, 10 and 5, loadedCount
                        // goes 10, 20, 25. map sits before observeOn, so it runs on the thread
                        // that delivers the model's response.
                        totalCount = resourceBaseResult.getTotal();
                        loadedCount += resourceBaseResult.getItems().size();
                        return resourceBaseResult.getItems();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Only an offset-0 load showed the indicator, so only such a load hides it.
                    if (offset == 0) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(rxErrorHandler) {

                    @Override
                    public void onNext(List<SimpleResource> resources) {
                        if (offset == 0) {
                            mRootView.showResources(resources);

                        } else {
                            mRootView.showMoreResources(resources);
                            mRootView.showEmpty();
                        }
                        // In the example above the test first passes after the third page, when 25
                        // >= 25. A first page with total 0 and no items passes at once, since 0 >=
                        // 0.
                        if (loadedCount >= totalCount) {
                            mRootView.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed first load shows the error message, while a failed later page
                        // only ends the view's load-more state; both have already gone through
                        // RxErrorHandler.
                        if (offset == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Same chain as loadMoreResources; the only difference is the model query it calls.
     */
    private void loadResources(int offset) {
        mModel.loadResources(offset)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (offset == 0) {
                        mRootView.showLoading();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SimpleResource>, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(BaseResult<SimpleResource> resourceBaseResult) throws Exception {
                        totalCount = resourceBaseResult.getTotal();
                        loadedCount += resourceBaseResult.getItems().size();
                        return resourceBaseResult.getItems();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (offset == 0) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(rxErrorHandler) {

                    @Override
                    public void onNext(List<SimpleResource> resources) {
                        if (offset == 0) {
                            mRootView.showResources(resources);
                        } else {
                            mRootView.showMoreResources(resources);
                            mRootView.showEmpty();
                        }
                        if (loadedCount >= totalCount) {
                            mRootView.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (offset == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.finishLoadMore();
                        }
                    }
                });
    }

}
