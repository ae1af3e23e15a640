/*
 * Shows the signed-in user's state on a fragment-scoped view and clears the app's cache
 * directories. User data is read from the UserManager singleton. fetchUserInfo reloads that data
 * through the model and writes the result back into the singleton, not into the view, so the view
 * only sees it when notifyUserState is called afterwards. Each Rx chain does its work on the I/O
 * scheduler, shows a loading indicator on the main thread when subscribed, hides it when the chain
 * ends, and is disposed with the view's lifecycle.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;
import android.os.Environment;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import app.rx.RetryWithDelay;
import app.user.UserManager;
import app.mvp.contract.UserContract;
import com.quavevex.reading.mvp.model.entity.user.BaseUser;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MainUserPresenter extends BasePresenter<UserContract.UserModel, UserContract.UserView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager cacheManager;

    @Inject
    public Application application;

    @Inject
    public MainUserPresenter(UserContract.UserModel model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after the base teardown means no method that uses them
        // may be called once onDestroy has run.
        this.errorHandler = null;
        this.cacheManager = null;
        this.application = null;
    }


    /**
     * The user is shown only when the session is logged in and a user object exists; a logged-in
     * session with no stored user is shown the same way as a logged-out one.
     */
    public void notifyUserState() {

        SimpleUser user = app.user.UserManager.getInstance().getUser();

        if (app.user.UserManager.getInstance().isLoggedIn()) {

            if (user == null) {
                mRootView.showUser(false, null);
            } else {
                mRootView.showUser(true, user);
            }

        } else {
            mRootView.showUser(false, null);
        }
    }

    /**
     * Both early exits call hideDialogLoading, while the network path pairs showLoading with
     * hideLoading, so the dialog indicator is dismissed only on the early exits.
     */
    public void fetchUserInfo() {

        BaseUser user = UserManager.getInstance().getUser();

        if (app.user.UserManager.getInstance().isLoggedIn()) {

            if (user == null) {
                mRootView.hideDialogLoading();
                return;
            }

            // The first subscribeOn puts the request on the I/O thread; the later
            // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the UI
            // thread. Failed attempts go through RetryWithDelay before an error reaches the
            // subscriber.
            this.mModel.loadUser(user.getUserId())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable ->
                            mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                    .subscribe(new ErrorHandleSubscriber<SimpleUser>(errorHandler) {
                        @Override
                        public void onNext(SimpleUser simpleJson) {

                            // The fresh user replaces the singleton's copy; the view is not
                            // updated here.
                            UserManager.getInstance().setUser(simpleJson);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The base class passes the error to the injected RxErrorHandler.
                            super.onError(t);
                        }
                    });
        } else {
            mRootView.hideDialogLoading();
        }
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }

    // Empties the directory but keeps the directory itself
    private boolean clearDirectoryContents(File file) {
        // A null argument or a plain file counts as failure, while a missing directory, or one
        // whose listing is null or empty, counts as success.
        if (null == file) {
            return false;
        }

        if (!file.exists()) {
            return true;
        }

        if (!file.isDirectory()) {
            return false;
        }

        File[] subFiles = file.listFiles();
        if (subFiles == null || subFiles.length == 0) {
            return true;
        }

        // Files are deleted directly and subdirectories are removed whole through deleteDirectory;
        // the first failure ends the loop, so entries handled earlier stay deleted and later ones
        // are left in place.
        for (File sub : subFiles) {
            if (sub.isFile()) {
                if (!sub.delete()) {
                    return false;
                }
            } else if (sub.isDirectory()) {
                if (!deleteDirectory(sub)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Deletes a directory tree bottom-up, since File.delete only removes empty directories. For a
     * directory holding a.txt and sub/b.txt, it deletes a.txt, recurses to delete b.txt and then
     * sub, and finally deletes the directory; the listing order is not guaranteed.
     */
    private boolean deleteDirectory(File file) {
        if (null == file) {
            return false;
        }

        if (!file.exists()) {
            return true;
        }

        if (!file.isDirectory()) {
            return false;
        }

        File[] subFiles = file.listFiles();
        if (subFiles == null || subFiles.length == 0) {
            // An empty directory can be deleted at once.
            return file.delete();
        }

        for (File sub : subFiles) {
            if (sub.isFile()) {
                if (!sub.delete()) {
                    return false;
                }
            } else if (sub.isDirectory()) {
                if (!deleteDirectory(sub)) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    public void clearCache() {
        // The first source completes without emitting, so concat moves on to the second source,
        // whose true is the single item taken by firstElement. The second emitter never calls
        // onComplete; firstElement disposes it once that item arrives.
        Observable.concat(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            File storage = application.getCacheDir();
            clearDirectoryContents(storage);
            emitter.onComplete();
        }), Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // The external cache is only touched while external storage is mounted.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File storage = application.getExternalCacheDir();
                clearDirectoryContents(storage);
            }
            emitter.onNext(true);
        })).firstElement()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showDialogLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            mRootView.hideDialogLoading();
        })
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new MaybeObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Reached once the second source emits true, whatever clearDirectoryContents
                // returned.
                mRootView.showMessage(null);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
