package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.mvp.contract.UsersPublisherContract;
import app.rx.RetryWithDelay;
import app.user.UserManager;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The user's followed publishers (LikePublishersActivity) or disliked ones
 * (DislikePublishersActivity), paged by offset, and the toggle on each row. loadedCount is the
 * offset of the next page.
 */
@ActivityScope
public class UsersPublisherPresenter extends BasePresenter<UsersPublisherContract.PublisherModel2, UsersPublisherContract.PublisherView> {
    @Inject
    public RxErrorHandler errorHandler;
    public int loadedCount = 0;
    public int totalCount = 0;
    // Store ids whose toggle request is still in flight.
    public final Set<String> processingIds = new HashSet<>();

    @Inject
    public UsersPublisherPresenter(UsersPublisherContract.PublisherModel2 model, UsersPublisherContract.PublisherView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void refreshFollowingPage() {
        requestPage(true, 0);
    }

    public void loadNextFollowingPage() {
        requestPage(true, loadedCount);
    }

    public void refresh() {
        requestPage(false, 0);
    }

    public void loadNextPage() {
        requestPage(false, loadedCount);
    }

    public boolean isProcessing(String storeId) {
        return processingIds.contains(storeId);
    }

    /**
     * Unfollows a followed row, follows any other. The model's followPublisher sends the unfollow
     * and reportPublisher the follow.
     */
    public void toggleFollow(boolean isFollow, String storeId, int position) {
        toggle(isFollow ? mModel.followPublisher(storeId) : mModel.reportPublisher(storeId), true, isFollow, storeId, position);
    }

    /**
     * Removes the dislike of a disliked row, dislikes any other. The model's cancelFollow sends
     * removeDislike and unfollowPublisher dislikeStore.
     */
    public void toggleSubscribe(boolean isDislike, String storeId, int position) {
        toggle(isDislike ? mModel.cancelFollow(storeId) : mModel.unfollowPublisher(storeId), false, isDislike, storeId, position);
    }

    /**
     * Offset 0 refreshes: the refresh indicator runs and the list is replaced. Other offsets
     * append; showLoading ends the paging once every item is in, hideLoading marks a failed page.
     */
    private void requestPage(boolean following, int offset) {
        String userId = UserManager.getInstance().getUserId();
        (following ? mModel.getPublisherList(userId, offset) : mModel.getPublisher(userId, offset))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (offset == 0) {
                        mRootView.showRefreshing();
                        loadedCount = 0;
                        totalCount = 0;
                    }
                })
                .map(result -> {
                    totalCount = result.getTotal();
                    loadedCount += result.getItems().size();
                    return result.getItems();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (offset == 0) {
                        mRootView.hideRefreshing();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SimplePublisher>>(errorHandler) {
                    @Override
                    public void onNext(List<SimplePublisher> publishers) {
                        if (offset == 0) {
                            mRootView.showPublishers(publishers);
                        } else {
                            mRootView.showMorePublishers(publishers);
                            mRootView.showEmpty();
                        }
                        if (loadedCount >= totalCount) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (offset == 0) {
                            mRootView.showMessage(t.getMessage());
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The row gets the new state on success and its old state on failure: the like screen applies
     * it in showUnfollowResult, the dislike screen in showFollowResult.
     */
    private void toggle(Observable<BaseJson> request, boolean like, boolean state, String storeId, int position) {
        request.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> processingIds.add(storeId))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> processingIds.remove(storeId))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        showResult(like, !state, storeId, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showResult(like, state, storeId, position);
                    }
                });
    }

    private void showResult(boolean like, boolean state, String storeId, int position) {
        if (like) {
            mRootView.showUnfollowResult(state, storeId, position);
        } else {
            mRootView.showFollowResult(state, storeId, position);
        }
    }
}
