/*
 * Drives a magazine detail screen: it fetches one issue, flattens it into display rows, and loads
 * the issue's publisher both from the local database and from the network. fetchMagazine starts
 * the issue request and, when a store id is given, the two publisher lookups. When no store id is
 * given, the issue's own publisher supplies it once the issue arrives. The stored header is shown
 * as soon as it is read. The network result is then merged into the database, and publisherLoaded
 * keeps the update path from showing the header a second time. All view calls are made on the main
 * thread.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.PublisherDetailContract;
import app.rx.RetryWithDelay;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResourceItem;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MagazinePresenter extends BasePresenter<PublisherDetailContract.PublisherDataModel, PublisherDetailContract.PublisherDetailView> {

    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public Application application;
    @Inject
    public MyRoomDatabase database;

    /**
     * Store id whose publisher is loaded; it comes from fetchMagazine or, when that was empty,
     * from the issue's publisher.
     */
    public String storeId;
    /**
     * Latest publisher from the network, with store id, store name and main color already filled
     * in; null until loadPublisher succeeds.
     */
    public SimplePublisher publisher;
    /**
     * Set once the stored header has been shown, so savePublisher's update branch does not show it
     * again.
     */
    public boolean publisherLoaded;

    @Inject
    public MagazinePresenter(PublisherDetailContract.PublisherDataModel model, PublisherDetailContract.PublisherDetailView rootView) {
        super(model, rootView);
    }

    public SimplePublisher getPublisher() {
        return publisher;
    }

    /**
     * The issue request is started before the store id is assigned; when the id is empty, the
     * publisher lookups are left to the issue's response handler.
     */
    public void fetchMagazine(String magazineId, String storeId) {
        loadMagazine(magazineId);
        this.storeId = storeId;
        if(!TextUtils.isEmpty(this.storeId)) {
            loadPublisherHeader(this.storeId);
            loadPublisher(this.storeId);
        }
    }

    private void loadMagazine(String magazineId) {
        // The first subscribeOn runs the request on io, while the later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread; doFinally hides loading
        // after success, error or disposal by the lifecycle binding.
        mModel.loadPublisherMagazines(magazineId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MagazineResource>(rxErrorHandler) {
                    @Override
                    public void onNext(MagazineResource data) {
                        // String.replace swaps every "-l." in the cover URL for "-z." before the
                        // issue reaches the view.
                        data.setCoverImage(data.getCoverImage().replace("-l.", "-z."));
                        mRootView.showToast(data.getCoverImage());
                        mRootView.showResources(buildResourceItems(data));
                        // The publisher is taken from the issue only when no store id was
                        // supplied; with both missing, no publisher data is loaded at all.
                        if(TextUtils.isEmpty(storeId) && data.getPublisher() != null) {
                            storeId = data.getPublisher().getStoreId();
                            loadPublisherHeader(storeId);
                            loadPublisher(storeId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the injected RxErrorHandler; the
                        // message is then also shown on the view.
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    private void loadPublisher(String publisherId) {
        // Fetches the publisher through queryPublisher with the same retry as the issue, but shows
        // no loading indicator.
        mModel.queryPublisher(publisherId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimplePublisher>(rxErrorHandler) {
                    @Override
                    public void onNext(SimplePublisher simplePublisher) {
                        // The response carries its id and name in the resource fields; they are
                        // copied into the store fields that savePublisher and the view calls read.
                        simplePublisher.setStoreId(simplePublisher.getResourceId());
                        simplePublisher.setStoreName(simplePublisher.getResourceName());
                        // An empty or null main color becomes "#FFFFFF", so the header calls below
                        // always receive a color string.
                        if(TextUtils.isEmpty(simplePublisher.getMainColor())) {
                            simplePublisher.setMainColor("#FFFFFF");
                        }

                        // The field must be set first because savePublisher and showPublisher both
                        // read it through getPublisher().
                        publisher = simplePublisher;
                        savePublisher(getPublisher());
                        mRootView.showPublisher(getPublisher());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void savePublisher(SimplePublisher simplePublisher) {
        // Looks up the stored record by store id: on success the record merged by
        // Publisher.updatePublisher goes to queryPublisherCount, on error a new record from
        // Publisher.makePublisher goes to insertPublisher. Both writes run on io with an empty
        // subscribe and are not bound to the view's lifecycle.
        mModel.loadPublisher(simplePublisher.getStoreId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Publisher>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Publisher publisher) {
                        mModel.queryPublisherCount(Publisher.updatePublisher(publisher, simplePublisher))
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        // The header is shown from network data here only if loadPublisherHeader
                        // has not already shown the stored one.
                        if(!publisherLoaded) {
                            mRootView.showPublisherList(simplePublisher.getHeadImage(),
                                    simplePublisher.getWidth(),
                                    simplePublisher.getHeight(),
                                    simplePublisher.getStoreName(),
                                    simplePublisher.getMainColor());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any lookup error takes this branch, and here the header is shown from
                        // network data unconditionally.
                        mModel.insertPublisher(Publisher.makePublisher(simplePublisher))
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        mRootView.showPublisherList(simplePublisher.getHeadImage(),
                                simplePublisher.getWidth(),
                                simplePublisher.getHeight(),
                                simplePublisher.getStoreName(),
                                simplePublisher.getMainColor());
                    }
                });
    }

    private void loadPublisherHeader(String publisherId) {
        // Shows the header from the stored record when the lookup succeeds; errors are ignored,
        // leaving loadPublisher's network result to show it.
        mModel.loadPublisher(publisherId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->{})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SingleObserver<Publisher>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onSuccess(Publisher publisher) {
                                   publisherLoaded = true;
                                   mRootView.showPublisherList(publisher.getHeadImage(),
                                           publisher.getImageWidth(),
                                           publisher.getImageHeight(),
                                           publisher.getPublisherName(),
                                           publisher.getMainColor());
                               }

                               @Override
                               public void onError(Throwable e) {

                               }
                           }
                );
    }

    /**
     * Flattens an issue into one list: an issue header first, then, per item, an optional column
     * header and that item's articles. getPublisher() may be null, which leaves the main color
     * null; every item needs a non-null article list whose summaries are non-null.
     */
    private List<SupportResourceItem> buildResourceItems(MagazineResource magazineResource) {
        List<MagazineResourceItem> resourceItems = magazineResource.getItems();
        List<SupportResourceItem> resourceItemList = new ArrayList<>();
        String mainColor = magazineResource.getPublisher() != null ? magazineResource.getPublisher().getMainColor() : null;

        if(resourceItems != null && resourceItems.size() > 0) {
            SupportResourceItem firstItem = new SupportResourceItem();
            // Issue header title, e.g. year 2020 and issue 5 give "2020年第5期"; the issue summary
            // becomes its subtitle.
            firstItem.setTitle(magazineResource.getYear() + "年第" + magazineResource.getIssue() + "期");
            firstItem.setSubTitle(magazineResource.getSummary());
            firstItem.setMainColor(mainColor);
            firstItem.setTemplateType(4);
            resourceItemList.add(firstItem);
        }

        // Example: items A (column X), B (no column) and C (column Y) yield the issue header,
        // header X, A's articles, B's articles, a divider, header Y, then C's articles.
        for (int i = 0; resourceItems != null && i < resourceItems.size(); i++) {
            MagazineResourceItem magazineResourceItem = resourceItems.get(i);
            if(!TextUtils.isEmpty(magazineResourceItem.getColumn())) {
                // The first item gets no divider, so its column header follows the issue header
                // directly.
                if(i != 0) {
                    SupportResourceItem divider = new SupportResourceItem();
                    divider.setMainColor(mainColor);
                    divider.setTemplateType(5);
                    resourceItemList.add(divider);
                }

                SupportResourceItem columnItem = new SupportResourceItem();
                columnItem.setTitle(magazineResourceItem.getColumn());
                columnItem.setMainColor(mainColor);
                columnItem.setTemplateType(3);
                resourceItemList.add(columnItem);
            }

            // Article objects are changed in place: each gets template 34, its item's column
            // (which may be empty) and a summary with every newline removed by the regex.
            List<SupportResourceItem> supportResourceItems = magazineResourceItem.getArticles();
            for (SupportResourceItem supportResourceItem : supportResourceItems) {
                supportResourceItem.setTemplateType(34);
                supportResourceItem.setColumn(magazineResourceItem.getColumn());
                supportResourceItem.setSummary(supportResourceItem.getSummary().replaceAll("\n", ""));
                resourceItemList.add(supportResourceItem);
            }
        }
        return resourceItemList;
    }

    /**
     * Runs on the owner's ON_CREATE event and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.dataManager = null;
        this.application = null;
    }

}
