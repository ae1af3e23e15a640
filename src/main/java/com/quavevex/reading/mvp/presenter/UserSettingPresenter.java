/*
 * Drives an account-settings screen: each public action starts a request on mModel, runs it on the
 * io scheduler, shows and hides the view's progress on the main thread and binds the stream to the
 * view's lifecycle. On success it writes the changed fields into the user held by UserManager,
 * then calls back into mRootView. Binding a third-party account takes two steps:
 * startThirdPartyAuth hands authListener to UMShareAPI, and that listener's onComplete feeds the
 * WeChat profile into bindAccount. Before an unbind, showUnbindConfirm counts the bound login
 * methods. Errors reach errorHandler through ErrorHandleSubscriber, and onDestroy nulls
 * errorHandler and shareApi, so actions that use them must not run after it.
 */
package com.quavevex.reading.mvp.presenter;

import android.text.TextUtils;

import app.rx.RetryWithDelay;
import app.user.UserManager;
import app.ui.helper.PermissionHelper;
import app.mvp.contract.VerifyContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

/**
 * There is one instance per fragment scope. The model and view come in through the constructor,
 * and the two public fields are filled by member injection after construction.
 */
@FragmentScope
public class UserSettingPresenter extends BasePresenter<VerifyContract.VerifyModel, VerifyContract.VerifyView> {
    /**
     * Every subscriber below passes its errors to this handler through super.onError, and
     * requestPermissions also hands it to PermissionUtil.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public UMShareAPI shareApi;

    @Inject
    public UserSettingPresenter(VerifyContract.VerifyModel model, VerifyContract.VerifyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the two injected references are then dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.shareApi = null;
    }

    /**
     * This is the callback given to getPlatformInfo. onStart shows progress; for WEIXIN,
     * onComplete leaves it showing, and bindAccount's doFinally hides it once the bind request
     * ends.
     */
    public UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mRootView.showProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                // Map.get yields null for a key the platform did not return, and bindAccount
                // receives that null unchanged.
                String openid = map.get("openid");
                String name = map.get("screen_name");
                String avatar = map.get("iconurl");
                String unionID = map.get("unionid");
                // Type 3 is the same code that showUnbindConfirm's case 3 and unbindAccount's type
                // check use for WeChat.
                bindAccount(3, openid, name, avatar, unionID);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mRootView.hideProgress();
            mRootView.showError("授权失败 -- " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mRootView.hideProgress();
        }
    };

    /**
     * 是否够足够的登录方式，主要是已绑定用户有多种方式可以登录
     */
    private boolean hasEnoughLoginMethods(){
        // A user whose SNS flag is not 1 always counts as having enough. An SNS user needs at
        // least two of the five bind flags set to 1. For example, mobile plus WeChat gives methods
        // 2 and returns true, while WeChat alone gives 1 and returns false.
        SimpleUser user = getCurrentUser();
        boolean enough = true;
        if(user.getIsSnsUser() == 1){
            int methods = 0;
            if(user.getIsBindMobile() == 1){
                methods++;
            }
            if(user.getIsBindQQ() == 1){
                methods++;
            }
            if(user.getIsBindWx() == 1){
                methods++;
            }
            if(user.getIsBindSina() == 1){
                methods++;
            }
            if(user.getIsBindHuawei() == 1){
                methods++;
            }
            if(methods < 2){
                enough = false;
            }
        }
        return enough;
    }

    /**
     * The nickname goes out through loadCaptcha and the response body is ignored. The second
     * subscribeOn(mainThread) governs only the doOnSubscribe above it, so showProgress runs on the
     * main thread while the request stays on io.
     */
    public void updateNickname(String nickname) {
        mModel.loadCaptcha(nickname)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // When no user is cached, this is a fresh SimpleUser, and setUser then
                        // stores it with only the username filled in.
                        SimpleUser user = getCurrentUser();
                        user.setUsername(nickname);
                        UserManager.getInstance().setUser(user);
                        mRootView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * This never returns null. With no cached user it returns a new, empty SimpleUser that is not
     * stored, so changes to it persist only if they are passed to setUser.
     */
    public SimpleUser getCurrentUser() {
        SimpleUser user = UserManager.getInstance().getUser();
        if (user == null) {
            return new SimpleUser();
        }
        return user;
    }

    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    /**
     * This asks for external-storage permission through the view's RxPermissions. Success opens
     * the image picker, a plain denial shows a toast, and a "never ask again" denial shows the
     * permission dialog.
     */
    public void requestPermissions() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.openImagePicker();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showError(mRootView.getContext().getResources().getString(R.string.toast_request_permissions_failure));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                PermissionHelper.getInstance().showPermissionDeniedDialog(mRootView.getContext());
            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * Only the display image is copied from the response into the cached user, so its other fields
     * are kept; the same image URL is then passed to showMessage.
     */
    public void updateAvatar(String imgUrl) {
        mModel.loadUserByPhone(imgUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(errorHandler) {
                    @Override
                    public void onNext(SimpleUser user) {
                        SimpleUser user2 = getCurrentUser();
                        user2.setDisplayImage(user.getDisplayImage());
                        UserManager.getInstance().setUser(user2);
                        mRootView.showMessage(user.getDisplayImage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * retryWhen sits above doOnSubscribe, so each of up to three retries resubscribes only the
     * request and progress is shown once. On success the whole cached user is replaced by the
     * server copy.
     */
    public void refreshUser(){
        mModel.loadVerifyUser(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(errorHandler) {
                    @Override
                    public void onNext(SimpleUser user) {
                        UserManager.getInstance().setUser(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Types 1 to 4 insert QQ, Weibo, WeChat or Huawei into the warning, and any other type leaves
     * the name out. When there are not enough login methods, the text instead says the main
     * account cannot be unbound. The enough flag is passed to the view along with the text.
     */
    public void showUnbindConfirm(int type){
        boolean enough = hasEnoughLoginMethods();
        StringBuilder sb = new StringBuilder();
        if(enough) {
            sb.append("解除绑定后，继续使用此");
            switch (type) {
                case 1:
                    sb.append("QQ");
                    break;
                case 2:
                    sb.append("微博");
                    break;
                case 3:
                    sb.append("微信");
                    break;
                case 4:
                    sb.append("华为");
                    break;
            }
            sb.append("登录将无法查看和使用当前帐号内容");
        }else{
            sb.append("主账号不可以解除绑定");
        }
        mRootView.showVerifyResult(type, sb.toString(), enough);
    }

    /**
     * If the platform's client app is not installed, this shows an error and stops; otherwise
     * authListener receives the auth result.
     */
    public void startThirdPartyAuth(SHARE_MEDIA channel) {
        if (!shareApi.isInstall(mRootView.getContext(), channel)) {
            mRootView.showError("请安装客户端后重试~");
            return;
        }

        shareApi.getPlatformInfo(mRootView.getContext(), channel, authListener);
    }

    /**
     * On success the WeChat flag is set whatever the type. It is set on the object getCurrentUser
     * returns, without setUser, and then refreshUserSilently is called.
     */
    private void bindAccount(final int type, String openId, String nickname, String headimgurl, String unionId){

        mModel.verifyBind(type, openId, nickname, headimgurl, unionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        getCurrentUser().setIsBindWx(1);
                        UserManager.getInstance().refreshUserSilently();
                        mRootView.showSendResult(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void unbindAccount(final int type){
        // Sends the type through sendVerifyCode and retries up to three times like bindAccount.
        mModel.sendVerifyCode(type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Same in-place update as in bindAccount, with the WeChat flag set back to 0.
                        if (type == 3) {
                            getCurrentUser().setIsBindWx(0);
                        }
                        UserManager.getInstance().refreshUserSilently();
                        // showTimer receives the same type that was unbound.
                        mRootView.showTimer(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void sendSmsWithCaptcha(String mobile, JSONObject jsonObject){
        // optInt returns 0 when ret is missing, so a result without it takes the ticket branch.
        // optString gives empty strings for a missing ticket or randstr.
        int ret = jsonObject.optInt("ret");
        SendSmsParm parm = null;
        if(ret == 0) {
            String ticket = jsonObject.optString("ticket");
            String randStr = jsonObject.optString("randstr");
            // getIPAddress(true) asks for the device's IPv4 address, which is sent along with the
            // mobile number, ticket and randstr.
            parm = new SendSmsParm(mobile, ticket, randStr, NetworkUtils.getIPAddress(true));
        }else if(ret == -1001){
            mRootView.showError(jsonObject.optString("info"));
            return;
        }else{
            // Any ret other than 0 or -1001 returns silently, with no request and no message.
            return;
        }

        mModel.sendSms(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        mRootView.showBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void bindMobile(String mobile, String code){
        // A null or empty mobile or code stops here before any request is made.
        if(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)){
            mRootView.showError(mRootView.getContext().getResources().getString(R.string.error));
            return;
        }
        mModel.bindPhone(mobile, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // The cached user gets the bound flag and the number together, and setUser
                        // stores both.
                        SimpleUser user = getCurrentUser();
                        user.setIsBindMobile(1);
                        user.setUserMobile(mobile);
                        UserManager.getInstance().setUser(user);
                        mRootView.showCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
