/*
 * Drives a member-center screen. It reloads the member's user record into the UserManager
 * singleton and loads the list of member cards for display. Both requests run on the I/O scheduler
 * with RetryWithDelay, update the view on the main thread, are disposed with the view's lifecycle
 * and pass errors to the injected RxErrorHandler.
 */
package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;

import app.rx.RetryWithDelay;
import app.user.UserManager;
import app.mvp.contract.MemberContract;
import com.quavevex.reading.mvp.model.entity.pay.MemberCard;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MemberCenterPresenter extends BasePresenter<MemberContract.MemberModel, MemberContract.MemberView> {

    @Inject
    public RxErrorHandler errorHandler;


    @Inject
    public MemberCenterPresenter(MemberContract.MemberModel model, MemberContract.MemberView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns whatever user the singleton holds, possibly null; refreshUser replaces that value
     * asynchronously.
     */
    public SimpleUser getCurrentUser() {
        SimpleUser user = UserManager.getInstance().getUser();
        return user;
    }

    /**
     * showLoading gates both the dialog shown on subscribe and its dismissal in doFinally, so a
     * silent refresh with false never touches the dialog. The result goes only to UserManager, and
     * the view has to read it back, for example through getCurrentUser.
     */
    public void refreshUser(boolean showLoading) {
        this.mModel.loadMemberUser(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        mRootView.showDialogLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (showLoading) {
                        mRootView.hideDialogLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(errorHandler) {
                    @Override
                    public void onNext(SimpleUser simpleJson) {
                        // Replaces the singleton's user with the record returned by
                        // loadMemberUser.
                        UserManager.getInstance().setUser(simpleJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * Shows the refresh indicator when subscribed and calls hideLoading when the chain ends,
     * whether it succeeded, failed or was disposed.
     */
    public void loadMemberCards() {

        this.mModel.loadMemberCards()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showRefreshing();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MemberCard>>(errorHandler) {
                    @Override
                    public void onNext(List<MemberCard> simpleJson) {
                        // The whole list is handed to the view as delivered.
                        mRootView.showMemberCards(simpleJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }
}
