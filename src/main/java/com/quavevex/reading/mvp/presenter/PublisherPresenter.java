/*
 * Loads a publisher's page data from the network, normalizes it, saves it to the local database
 * and shows it. It can also show a publisher that is already stored. loadPublisher keeps the
 * normalized result in supportPublisher and hands it to storePublisher, which looks the row up by
 * store id. When the lookup succeeds the row is updated; when it errors, a new row is inserted and
 * the header is shown. Errors from the local reads are swallowed.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.app.MyRoomDatabase;
import app.rx.RetryWithDelay;
import app.mvp.contract.PublisherContract;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.publisher.SupportPublisher;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PublisherPresenter extends BasePresenter<PublisherContract.PublisherModel2, PublisherContract.PublisherView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager cacheManager;

    @Inject
    public Application application;

    @Inject
    public MyRoomDatabase roomDatabase;
    /**
     * Last publisher delivered by loadPublisher; it is null until the first success and is
     * returned by getSupportPublisher.
     */
    public SupportPublisher supportPublisher;

    @Inject
    public PublisherPresenter(PublisherContract.PublisherModel2 model, PublisherContract.PublisherView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.application = null;
    }

    /**
     * Requests the publisher for resourceId with an empty second argument, showing and hiding the
     * loading indicator around the call.
     */
    public void loadPublisher(String resourceId) {

        this.mModel.loadPublisherList(resourceId, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<SupportPublisher>(errorHandler) {
                    @Override
                    public void onNext(SupportPublisher p) {

                        // Copies the resource id and name into the store fields that
                        // storePublisher reads for its lookup and for the header it shows.
                        p.setStoreId(p.getResourceId());
                        p.setStoreName(p.getResourceName());
                        // A missing main color defaults to white, so the header shown later always
                        // has a color string.
                        if (TextUtils.isEmpty(p.getMainColor())) {
                            p.setMainColor("#FFFFFF");
                        }
                        supportPublisher = p;

                        // Saving is started without waiting on it, so the view updates below run
                        // at once.
                        storePublisher((SimplePublisher) supportPublisher);
                        mRootView.showPublisher(supportPublisher);
                        mRootView.showFollowedPublisher(supportPublisher);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the RxErrorHandler never sees this
                        // error; the view only switches to its load-error state.
                        mRootView.showLoadError();
                    }
                });
    }

    public SupportPublisher getSupportPublisher() {
        return supportPublisher;
    }

    /**
     * Reads the stored publisher for pageId, with no retry, and shows its header; an error leaves
     * the view unchanged.
     */
    public void loadPublisherInfo(String pageId) {


        this.mModel.loadPublisher(pageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new io.reactivex.SingleObserver<Publisher>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Publisher publisher) {
                        mRootView.showPublisherList(publisher.getHeadImage(), publisher.getImageWidth(), publisher.getImageHeight(), publisher.getPublisherName(), publisher.getMainColor());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    // Updates the stored publisher if it exists, otherwise inserts it and shows it
    private void storePublisher(SimplePublisher p) {

        // The lookup uses the store id that loadPublisher copied from the resource id, so it has
        // to run after that step.
        this.mModel.loadPublisher(p.getStoreId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Publisher>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Publisher publisher) {
                // Merges the new fields into the stored row and writes it back on the I/O thread,
                // ignoring the result.
                mModel.queryPublisherCount(Publisher.updatePublisher(publisher, p)).subscribeOn(Schedulers.io()).subscribe();
            }

            @Override
            public void onError(Throwable e) {
                // The insert is started on the I/O thread, and the header is shown at once from
                // the network data without waiting for the insert.
                mModel.insertPublisher(Publisher.makePublisher(p)).subscribeOn(Schedulers.io()).subscribe();
                mRootView.showPublisherList(p.getHeadImage(), p.getWidth(), p.getHeight(), p.getStoreName(), p.getMainColor());
            }
        });

    }
}
