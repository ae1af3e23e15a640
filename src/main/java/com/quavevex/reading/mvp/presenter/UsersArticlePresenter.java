/*
 * Pages a list of resource items for a view: refresh requests offset 0, and loadMore requests from
 * loadedCount, the number of items received so far. The shared counters loadedCount and totalCount
 * are reset when an offset-0 request subscribes and updated from each page in the map step. onNext
 * then compares them to tell the view when everything is loaded. Offset 0 also drives the refresh
 * indicator and replaces the shown list, while other offsets append to it.
 */
package com.quavevex.reading.mvp.presenter;

import android.text.TextUtils;

import app.rx.RetryWithDelay;
import app.mvp.contract.SupportResourceContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UsersArticlePresenter extends BasePresenter<SupportResourceContract.SupportResourceModel, SupportResourceContract.SupportResourceView> {
    @Inject
    public RxErrorHandler errorHandler;
    /**
     * These two counters hold the paging state between calls and are written inside the stream.
     */
    public int loadedCount = 0;
    public int totalCount = 0;

    @Inject
    public UsersArticlePresenter(SupportResourceContract.SupportResourceModel model, SupportResourceContract.SupportResourceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void loadMore() {
        // After a first page of 20 items, loadedCount is 20, so this requests offset 20.
        requestPage(loadedCount);
    }

    public void refresh() {
        requestPage(0);
    }

    private void requestPage(int offset) {

        mModel.fetchResourceDetail(offset)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable1 -> {
                    // The counters are reset only for a refresh, before the request runs, so a
                    // refresh always starts counting from zero.
                    if (offset == 0) {
                        mRootView.showRefreshing();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SupportResourceItem>, List<SupportResourceItem>>() {
                    @Override
                    public List<SupportResourceItem> apply(BaseResult<SupportResourceItem> listBaseResult) throws Exception {
                        // This runs on the io thread, before observeOn switches to main. Example:
                        // with a total of 45 and pages of 20, 20 and 5, loadedCount becomes 20, 40
                        // and then 45.
                        totalCount = listBaseResult.getTotal();
                        loadedCount += listBaseResult.getItems().size();
                        return decorateItems(listBaseResult.getItems());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (offset == 0) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SupportResourceItem>>(errorHandler) {
                    @Override
                    public void onNext(List<SupportResourceItem> items) {
                        if (offset == 0) {
                            mRootView.showResources(items);
                        } else {
                            mRootView.showMoreResources(items);
                            mRootView.showEmpty();
                        }

                        // This holds once the last page arrives, and also when totalCount is 0.
                        if (loadedCount >= totalCount) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed refresh shows the error text, while a failed page load only
                        // hides the loading footer.
                        if (offset == 0) {
                            mRootView.showMessage(e.getMessage());
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Items without a cover get template 34 and items with one get 340. The intro is set to the
     * author, which may be null.
     */
    private List<SupportResourceItem> decorateItems(List<SupportResourceItem> list) {
        // The items are changed in place and the same list is returned.
        for(SupportResourceItem item : list){
            if(TextUtils.isEmpty(item.getCoverImage())){
                item.setTemplateType(34);
            } else{
                item.setTemplateType(340);
            }
            item.setIntro(item.getAuthor());
        }
        return list;
    }
}
