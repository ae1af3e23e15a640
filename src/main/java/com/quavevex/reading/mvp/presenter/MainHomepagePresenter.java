/*
 * Presents a paged home feed of column items together with today's date line. loadFirstPage and
 * loadMore both go through loadPage and share loadedCount and totalCount. A first-page request
 * resets both counters. Each response adds its item count to loadedCount and replaces the total.
 * Loading ends once the count reaches the total, and loadMore sends the number of items loaded so
 * far as its request argument.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;

import app.mvp.contract.ColumnContract;
import app.rx.RetryWithDelay;
import com.reader.client.app.helper.DateHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MainHomepagePresenter extends BasePresenter<ColumnContract.ColumnModel, ColumnContract.ColumnView> {

    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public Application application;

    /**
     * Items received since the last first-page request; this is also the argument loadMore sends.
     */
    public int loadedCount = 0;
    /**
     * Total reported by the latest response.
     */
    public int totalCount = 0;
    public String dateText;

    @Inject
    public MainHomepagePresenter(ColumnContract.ColumnModel model, ColumnContract.ColumnView view) {
        super(model, view);
    }

    /**
     * Builds text such as "3月7日 " followed by the weekday text from DateHelper.formatDate;
     * Calendar months start at 0, hence the + 1.
     */
    public void showDate() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        calendar.setTime(currentDate);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String weekDay = DateHelper.formatDate(currentDate);
        mRootView.showDateText(month + "月" + day + "日 " + weekDay);
    }

    public void loadMore() {
        // With 20 items already loaded, this requests loadColumnItems(20, false), so later pages
        // always pass showError as false.
        loadPage(loadedCount, false);
    }

    public void loadFirstPage(boolean showError) {
        loadPage(0, showError);
    }

    private void loadPage(int loadPage, boolean showError) {
        // The request runs on io, while the later subscribeOn(mainThread) makes the first-page
        // reset in doOnSubscribe run on the main thread before the request starts; the map updates
        // the counters before observeOn hands the items to the main thread.
        mModel.loadColumnItems(loadPage, showError)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    if(loadPage == 0) {
                        mRootView.showRefreshing();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(new Function<BaseResult<SupportResourceItem>, List<SupportResourceItem>>() {
                    @Override
                    public List<SupportResourceItem> apply(BaseResult<SupportResourceItem> supportResResult) throws Exception {
                        // Example: total 50 with 20 items gives totalCount 50 and loadedCount 20;
                        // a second response of 20 raises it to 40, still below the total.
                        totalCount = supportResResult.getTotal();
                        loadedCount += supportResResult.getItems().size();
                        return supportResResult.getItems();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Matches showRefreshing, which is only shown for the first page.
                    if(loadPage == 0) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SupportResourceItem>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<SupportResourceItem> supportResourceItems) {
                        // The first page goes to showColumnItems; later pages go to showColumns,
                        // followed by showError.
                        if(loadPage == 0) {
                            mRootView.showColumnItems(supportResourceItems);
                        } else {
                            mRootView.showColumns(supportResourceItems);
                            mRootView.showError();
                        }

                        // When everything is loaded, including total 0 with no items, load-more
                        // is ended.
                        if(loadedCount >= totalCount) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to RxErrorHandler first; a first-page failure is shown as
                        // a message, while a later one only ends the load-more state.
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
