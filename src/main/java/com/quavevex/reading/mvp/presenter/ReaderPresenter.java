/*
 * Drives a reader screen. It loads one article with its magazine, publisher and ordered list of
 * sibling articles, then answers questions about that loaded state: whether the logged-in user
 * must buy the article, which article comes next, and which magazine belongs to the article.
 * loadArticle clears and refills the shared fields, so the query methods only reflect the latest
 * successful load. While handling the article, it also stores the publisher locally through the
 * model. Read progress (scroll position per article) is saved and restored through the model, and
 * failures in these local lookups are silently ignored.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.mvp.contract.ReadArticleContract;
import app.rx.RetryWithDelay;
import app.user.UserManager;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.database.ReadArticle;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.ArticleResource;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResourceItem;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * [加载文章]
 *
 */
public class ReaderPresenter extends BasePresenter<ReadArticleContract.ReadArticleModel, ReadArticleContract.ReadArticleView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public Application application;

    /**
     * This field and the next two are filled by loadArticle and stay null while a load is in
     * flight or after it fails.
     */
    public ArticleResource currentArticle;
    public MagazineResource currentMagazine;
    public SimplePublisher currentPublisher;
    /**
     * Keyed by article id and kept in insertion order, so iteration follows the article order
     * returned by the server.
     */
    public LinkedHashMap<String, SimpleResourceItem> articleItemMap = new LinkedHashMap<>();

    @Inject
    public ReaderPresenter(ReadArticleContract.ReadArticleModel model, ReadArticleContract.ReadArticleView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    public ArticleResource getCurrentArticle() {
        return currentArticle;
    }

    /**
     * @param articleId the current article identify
     * @return true if the logged-in user still has to buy the article before reading it
     */
    public boolean needsPurchase(String articleId) {
        // Requires a logged-in user and a loaded article; otherwise it answers false.
        if (UserManager.getInstance().isLoggedIn() && currentArticle != null) {
            // True only if the id matches the loaded article and it is not free, not bought, not
            // covered by a user right and has a free count of 0; for example, isFree 0, isBuy 0,
            // userRight 0 and freeCount 0 give true, while freeCount 2 gives false.
            return currentArticle.getArticleId().equals(articleId) &&
                    currentArticle.getIsFree() != 1 &&
                    currentArticle.getIsBuy() != 1 &&
                    currentArticle.getUserRight() != 1 &&
                    currentArticle.getFreeCount() == 0;
        } else {
            return false;
        }
    }

    /**
     * find the article that follows the given one
     *
     * @return the next SimpleResourceItem, or null
     */
    public SimpleResourceItem findArticleItem(String articleId) {
        // Walks the entries in order and, on a match, takes the following entry; for items A, B
        // and C, asking for A yields B, while asking for C or an unknown id yields null.
        SimpleResourceItem item = null;
        if (!TextUtils.isEmpty(articleId) && articleItemMap.size() > 0) {
            Iterator<Map.Entry<String, SimpleResourceItem>> iterator = articleItemMap.entrySet().iterator();
            while (iterator.hasNext()) {
                SimpleResourceItem articleItem = iterator.next().getValue();
                if (articleItem.getArticleId().equals(articleId)) {
                    if (iterator.hasNext()) {
                        // Advancing here consumes the successor, so the loop resumes after it
                        // rather than comparing it against the id.
                        Map.Entry<String, SimpleResourceItem> entry = iterator.next();
                        item = entry.getValue();
                    }
                }
            }
        }
        return item;
    }

    public MagazineResource getMagazineForArticle(String articleId) {
        // The magazine is only returned for the article that is currently loaded, so callers with
        // a stale id get null.
        if (currentArticle != null && currentArticle.getArticleId().equals(articleId)) {
            return currentMagazine;
        }
        return null;
    }

    public void loadArticle(String pathId, String articleId, int seatId) {
        // Loads the full article, retried through RetryWithDelay, with a loading indicator around
        // it.
        mModel.loadArticles(pathId, articleId, seatId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, because of the later subscribeOn, and clears the
                    // previous article's state so that queries made during the load see nothing
                    // stale.
                    mRootView.showLoading();
                    currentArticle = null;
                    currentPublisher = null;
                    currentMagazine = null;
                    articleItemMap.clear();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArticleResource>(errorHandler) {
                    @Override
                    public void onNext(ArticleResource articleResource) {
                        ReaderPresenter.this.currentArticle = articleResource;
                        ReaderPresenter.this.currentPublisher = currentArticle.getPublisher();
                        // Falls back to an empty publisher, so savePublisher and later code never
                        // receive null.
                        if (currentPublisher == null) {
                            ReaderPresenter.this.currentPublisher = new SimplePublisher();
                        }
                        ReaderPresenter.this.savePublisher(currentPublisher);
                        ReaderPresenter.this.currentMagazine = currentArticle.getResource();
                        // Indices start at 1 and follow the server order.
                        int index = 0;
                        for (SimpleResourceItem item : currentArticle.getArticles()) {
                            index++;
                            item.setIndex(index);
                            // Removes line breaks so each summary shows on one line.
                            item.setSummary(item.getSummary().replaceAll("\n", ""));
                            // A repeated article id replaces the earlier item but keeps that
                            // item's original position in the map.
                            articleItemMap.put(item.getArticleId(), item);
                        }
                        mRootView.showMagazine(currentMagazine);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    public void loadPublisherInfo(String publisherId) {
        // Unlike loadArticle there is no retry, and an error leaves the view unchanged.
        mModel.loadPublisher(publisherId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SingleObserver<Publisher>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Publisher record) {
                        // Passes the stored publisher's image, size, name and colour to the view.
                        mRootView.showArticleDetail(record.getPublisherId(), record.getHeadImage(),
                                record.getImageWidth(), record.getImageHeight(),
                                record.getPublisherName(), record.getMainColor());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void loadReadProgress(String articleId) {
        // Restores the saved scroll position for the article; if the query fails, the view is
        // simply not told.
        mModel.queryReadArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ReadArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ReadArticle readArticle) {
                        mRootView.showArticleList(readArticle.getArticleId(), readArticle.getScrollY());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void saveReadProgress(String articleId, int scrollY) {
        // Fire-and-forget write on the IO scheduler, with no result or error reaching the view.
        ReadArticle readArticle = new ReadArticle(articleId, scrollY);
        mModel.saveReadArticle(readArticle)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Looks up the publisher locally by store id. On success it merges the fresh data into the
     * record and passes the merged record to queryPublisherCount. On error it inserts a new record
     * and shows the publisher details directly from the in-memory object.
     */
    private void savePublisher(SimplePublisher publisher) {
        mModel.loadPublisher(publisher.getStoreId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Publisher>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Publisher record) {
                        // Combines the stored record with the publisher just received, before the
                        // result is handed back to the model.
                        Publisher oldData = Publisher.updatePublisher(record, publisher);
                        mModel.queryPublisherCount(oldData)
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mModel.insertPublisher(Publisher.makePublisher(publisher))
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        // Only this error path updates the view here, using the sizes and colour
                        // carried by the publisher in memory.
                        mRootView.showArticleDetail(publisher.getStoreId(), publisher.getHeadImage(),
                                publisher.getWidth(), publisher.getHeight(),
                                publisher.getStoreName(), publisher.getMainColor());
                    }
                });
    }
}
