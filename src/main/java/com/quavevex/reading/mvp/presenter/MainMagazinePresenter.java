/*
 * Presents the magazine main list: a paged feed plus two side lists, one from loadLatest and one
 * from loadHot. refresh reloads page 0 and the hot list. It loads the latest list only for a
 * logged-in user and otherwise calls showSearchResult(null). loadPage tracks loadedCount and
 * totalCount like a pager: page 0 resets them and shows loading, and each response adds its item
 * count and replaces the total. finishRefresh is called once the count reaches the total.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;

import app.mvp.contract.ListContract;
import app.rx.RetryWithDelay;
import app.user.UserManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MainMagazinePresenter extends BasePresenter<ListContract.ListModel, ListContract.ListView> {

    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public Application application;

    /**
     * Items received since the last page-0 request; they are compared with totalCount to decide
     * when paging is finished.
     */
    public int loadedCount = 0;
    public int totalCount = 0;

    @Inject
    public MainMagazinePresenter(ListContract.ListModel model, ListContract.ListView view) {
        super(model, view);
    }

    /**
     * Fetches the loadLatest list and passes it to showSearchResult; onError does not call super,
     * so errors skip RxErrorHandler and only show a message.
     */
    public void loadHeadlines() {
        mModel.loadLatest().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<SimpleResource> simpleResources) {
                        mRootView.showSearchResult(simpleResources);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    public void loadRecommendations() {
        // Fetches the loadHot list and passes it to showLatest, with the same error handling as
        // loadHeadlines.
        mModel.loadHot().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<SimpleResource> list) {
                        mRootView.showLatest(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    public void refresh() {
        // Requesting page 0 resets the counters, so this also restarts paging; the requests are
        // separate subscriptions and may finish in any order.
        loadPage(0);
        loadRecommendations();
        if(UserManager.getInstance().isLoggedIn()) {
            loadHeadlines();
        } else {
            mRootView.showSearchResult(null);
        }
    }

    public void loadPage(int loadPage) {
        // The argument reaches the model unchanged; only 0 gets special handling here: the counter
        // reset, the loading indicator and showHot instead of showPage.
        mModel.loadPage(loadPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), before
                    // the request starts on io.
                    if(loadPage == 0) {
                        mRootView.showLoading();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SimpleResource>, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(BaseResult<SimpleResource> supportResResult) throws Exception {
                        // Example: total 30 with a first page of 15 gives loadedCount 15; a second
                        // page of 15 reaches 30, and finishRefresh is then called.
                        totalCount = supportResResult.getTotal();
                        loadedCount += supportResResult.getItems().size();
                        return supportResResult.getItems();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(loadPage == 0) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimpleResource>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<SimpleResource> simpleResources) {
                        // Page 0 goes to showHot; other pages go to showPage, followed by
                        // showEmpty.
                        if(loadPage == 0) {
                            mRootView.showHot(simpleResources);
                        } else {
                            mRootView.showPage(simpleResources);
                            mRootView.showEmpty();
                        }

                        // This also holds for a total of 0 with no items, so an empty feed ends
                        // paging on the first response.
                        if(loadedCount >= totalCount) {
                            mRootView.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After RxErrorHandler receives the error, a page-0 failure is shown as a
                        // message, while a later page only ends the load-more state.
                        super.onError(t);
                        if(loadPage == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the references to injected objects after the base class has finished its own
        // teardown.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.dataManager = null;
        this.application = null;
    }
}
