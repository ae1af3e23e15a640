/*
 * Sends follow and dislike toggles for a publisher and reports the resulting state back to the
 * view. Each request method sends the opposite action of the state it is given, runs it on the I/O
 * scheduler with RetryWithDelay, and calls the view on the main thread. On success the view gets
 * the flipped state; on error it gets the original state, so it can restore what it showed before.
 */
package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;

import app.rx.RetryWithDelay;
import app.mvp.contract.FollowContract;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PublisherFollowPresenter extends BasePresenter<FollowContract.FollowModel, FollowContract.FollowView> {

    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public PublisherFollowPresenter(FollowContract.FollowModel model, FollowContract.FollowView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    // request is the current dislike state; the opposite state is requested
    public void requestUnfollow(boolean request, String publisherId) {

        (request ? this.mModel.undislikePublisher(publisherId) : this.mModel.dislikePublisher(publisherId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson simpleJson) {
                        // Success reports the new state: with request false, dislikePublisher was
                        // sent and true is reported.
                        mRootView.onUnfollowResult(!request, publisherId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler is notified first, then the view gets back the
                        // unchanged state.
                        super.onError(t);
                        mRootView.onUnfollowResult(request, publisherId);
                    }
                });
    }

    /**
     * Same contract as requestUnfollow, for following. A true request means the publisher is
     * currently followed and sends an unfollow.
     */
    public void requestFollow(boolean request, String publisherId) {
        (request ? this.mModel.unfollowPublisher(publisherId) : this.mModel.followPublisher(publisherId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson simpleJson) {
                        // With request true, unfollowPublisher succeeded and false, meaning not
                        // followed, is reported.
                        mRootView.onFollowResult(!request, publisherId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Passing request back tells the view that the follow state did not
                        // change.
                        mRootView.onFollowResult(request, publisherId);
                    }
                });
    }
}
