/*
 * Drives the splash screen. On create it shows a cached advertisement if one exists, refreshes the
 * signed-in user, checks for a newer advertisement and starts a countdown whose end calls
 * navigateNext. A new advertisement image is downloaded into cacheDir and saved with its local
 * path so that a later launch can show it from the cache. navigateNext picks the next screen from
 * the given path, the login state and the skip-login preference, and the navigated flag lets it
 * act only once.
 */
package com.quavevex.reading.mvp.presenter;

import androidx.lifecycle.OnLifecycleEvent;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.user.UserManager;
import app.mvp.contract.DownloadContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.model.entity.common.Advertisement;
import com.quavevex.reading.mvp.model.entity.common.DownloadFile;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<DownloadContract.DownloadModel, DownloadContract.DownloadView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public File           cacheDir;
    @Inject
    public Application    application;
    @Inject
    public AppManager     dataManager;

    /**
     * Makes navigateNext act only once, since the countdown's completion and other callers can both
     * reach it.
     */
    public boolean navigated;

    @Inject
    public SplashPresenter(DownloadContract.DownloadModel model, DownloadContract.DownloadView rootView) {
        super(model, rootView);
    }

    /**
     * Runs when the lifecycle reaches ON_CREATE. A cached advertisement with a local cover path
     * lengthens the countdown from 2 to 5 and is shown right away. The user and advertisement
     * requests run alongside the countdown, and navigation does not wait for them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Advertisement cachedAd = PreferenceHelper.getSplashAd();
        int duration = 2;
        if (cachedAd != null && !TextUtils.isEmpty(cachedAd.getCoverPath())) {
            duration = 5;
            mRootView.showDownloadProgress(cachedAd.getCoverPath(), cachedAd.getAppUrl());
        }
        if (UserManager.getInstance().isLoggedIn())
            fetchUserInfo(UserManager.getInstance().getUserId());

        fetchAdvertisement(cachedAd);
        startCountdown(duration);
    }

    /**
     * Emits duration, then duration - 1, down to 0, one value per second starting immediately,
     * then completes and calls navigateNext(null). For example, duration 5 emits 5, 4, 3, 2, 1, 0,
     * and duration 2 emits 2, 1, 0.
     */
    private void startCountdown(int duration) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(t -> duration - t.intValue())
                .take(duration + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> navigateNext(null))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Reached only with the 5-second countdown, because a duration of 2 never
                        // emits 3.
                        if (integer == 3) {
                            mRootView.showDownloadStart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * fetch advertisement content
     */
    private void fetchAdvertisement(Advertisement cachedAd)
    {
        mModel.loadAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Advertisement>(errorHandler)
                {
                    @Override
                    public void onNext(Advertisement advertisement)
                    {
                        // Downloads only when nothing is cached or the cover image differs from
                        // the cached one, so an unchanged advertisement is not fetched again.
                        if (cachedAd == null || !TextUtils.equals(cachedAd.getCoverImage(), advertisement.getCoverImage()))
                            downloadAdvertisementImage(advertisement);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // A failed lookup removes the cached advertisement, so the next launch
                        // shows none and uses the 2-second countdown.
                        PreferenceHelper.clearSplashAd();
                    }
                });
    }

    /**
     * refresh the logged-in user's info
     */
    private void fetchUserInfo(String userId)
    {
        // The result only updates UserManager, and an error leaves the current user unchanged.
        mModel.loadDownloadUser(userId).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(errorHandler)
                {
                    @Override
                    public void onNext(SimpleUser simpleUser)
                    {
                        UserManager.getInstance().setUser(simpleUser);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                    }
                });
    }

    /**
     * download advertisement image
     *
     * @param advertisement     advertisement model
     */
    private void downloadAdvertisementImage(Advertisement advertisement)
    {
        // Not bound to the view's lifecycle, so the download and save can finish after the splash
        // screen is gone.
        mModel.downloadFile("OPENING_ADS_IMAGE", advertisement.getCoverImage(), cacheDir)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<DownloadFile>(errorHandler)
                {
                    @Override
                    public void onNext(DownloadFile downloadFile)
                    {
                        // The advertisement is saved only with a non-empty local path, which
                        // onCreate requires before showing it.
                        if (!TextUtils.isEmpty(downloadFile.getPath()))
                        {
                            advertisement.setCoverPath(downloadFile.getPath());
                            PreferenceHelper.setSplashAd(advertisement);
                        }
                    }
                });
    }

    /**
     * decide navigation next
     */
    public void navigateNext(String path)
    {
        // The flag is set before any view call, so a second call from the countdown or from
        // elsewhere is ignored.
        if (navigated) return;
        navigated = true;
        // A non-empty path goes to showDownloadError with that path. Otherwise, logged-in or
        // skip-login users get showDownloadError(null), and all other users get
        // showDownloadComplete.
        if (!TextUtils.isEmpty(path))
            mRootView.showDownloadError(path);
        else if (UserManager.getInstance().isLoggedIn() || PreferenceHelper.isSkipLogin())
            mRootView.showDownloadError(null);
        else mRootView.showDownloadComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.dataManager = null;
        this.application = null;
    }
}
