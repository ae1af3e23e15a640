/*
 * Drives a fragment's login, either by SMS code or by WeChat authorization, and requests the SMS
 * code once a captcha check has answered. Both login paths need READ_PHONE_STATE, because their
 * requests carry device identifiers. When it is missing they call requestPermissions and return,
 * so the user must start the login again after granting it. WeChat login runs through
 * UMShareAPI.getPlatformInfo, and authListener passes the returned profile on to snsLogin. SMS
 * login posts the number and code directly. Both network calls share the same Rx chain, and on a
 * user result they store it through UserManager before notifying the view.
 */
package com.quavevex.reading.mvp.presenter;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavevex.reading.R;
import app.ui.helper.PermissionHelper;
import app.rx.RetryWithDelay;
import app.user.UserManager;
import app.mvp.contract.LoginContract;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.request.SnsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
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
 * 登录Presenter
 */
@FragmentScope
public class LoginPresenter extends BasePresenter<LoginContract.LoginModel2, LoginContract.LoginView> {

    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public Application application;
    /**
     * Used by wechatLogin both to check that WeChat is installed and to run the authorization
     * itself.
     */
    @Inject
    public UMShareAPI shareApi;

    @Inject
    public LoginPresenter(LoginContract.LoginModel2 model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.dataManager = null;
        this.application = null;
    }


    /**
     * Asks for READ_PHONE_STATE through PermissionUtil with the view's RxPermissions. The success
     * callback is empty, so granting the permission does not resume the login that asked for it.
     * For the never-ask-again case, PermissionHelper shows a dialog instead of a toast.
     */
    public void requestPermissions() {
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permission) {
                PermissionHelper.getInstance().showPermissionDeniedDialog(mRootView.getContext2());
                mRootView.onSmsSent();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permission) {
                mRootView.showMessage(mRootView.getContext2().getResources().getString(R.string.toast_request_permissions_failure));
                mRootView.onSmsSent();
            }


            @Override
            public void onRequestPermissionSuccess() {

            }

        }, mRootView.getRxPermissions(), rxErrorHandler);
    }


    /**
     * The checks run in order: WeChat installed, then READ_PHONE_STATE, then authorization. Each
     * failing check returns before the next one, and the result of getPlatformInfo arrives later
     * through authListener.
     */
    public void wechatLogin() {
        if (!shareApi.isInstall(mRootView.getContext2(), SHARE_MEDIA.WEIXIN)) {
            mRootView.showMessage("请安装微信后重试~");
            mRootView.onLoginSuccess();
            return;
        }

        if (!mRootView.getRxPermissions().isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions();
            return;
        }

        shareApi.getPlatformInfo(mRootView.getContext2(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * The permission check comes before input validation. With the permission missing, an empty
     * number or code therefore produces a permission request rather than the error message.
     */
    public void smsLogin(String mobile, String vcode) {
        if (!mRootView.getRxPermissions().isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions();
            return;
        }
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(vcode)) {
            mRootView.showMessage(mRootView.getContext2().getResources().getString(R.string.error));
            return;
        }

        // A second permission check through ContextCompat; if it fails, the method returns with no
        // message and no loading state.
        if (androidx.core.content.ContextCompat.checkSelfPermission(mRootView.getContext2(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        // PhoneUtils.getIMEI and getDeviceId read device identifiers that need READ_PHONE_STATE,
        // which is why the request is built only after the checks above.
        SmsLoginParm parm = new SmsLoginParm(mobile, vcode, PhoneUtils.getIMEI(), PhoneUtils.getDeviceId());

        mModel.smsLogin(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(rxErrorHandler) {

                    @Override
                    public void onNext(SimpleUser user) {
                        // Login type 2 marks the SMS path; snsLogin sets 1 on the same field, even
                        // though its request is sent with type 3.
                        user.setLoginType(2);
                        // UserManager receives the token, the id and the user before any view
                        // callback runs.
                        UserManager.getInstance().login(user.getToken(), user.getUserId(), user);
                        mRootView.onSmsFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to RxErrorHandler; the view then also
                        // shows the raw message.
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                        mRootView.onLoginSuccess();
                    }
                });

    }

    /**
     * data is the JSON answer of the captcha check. If ret is 0, its ticket and randstr are sent
     * together with the number and the device IPv4 address. If ret is -1001, only its info text is
     * shown. optInt yields 0 when "ret" is absent, so such an answer takes the send path.
     */
    public void sendSms(String mobile, JSONObject data) {

        int ret = data.optInt("ret");
        SendSmsParm param = null;
        if (ret == 0) {
            String ticket = data.optString("ticket");
            String randstr = data.optString("randstr");
            param = new SendSmsParm(mobile, ticket, randstr, NetworkUtils.getIPAddress(true));
        } else if (ret == -1001) {
            mRootView.showMessage(data.optString("info"));
            return;
        } else {
            // Any other answer (2: the user closed the captcha) has no ticket, so nothing is sent.
            return;
        }

        mModel.sendSms(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseJson result) {
                        mRootView.onLoginFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Built by a field initializer, so it exists before wechatLogin can pass it to
     * getPlatformInfo. onError and onCancel hide the loading that onStart showed. onComplete
     * leaves it shown and hands over to snsLogin, whose chain hides it in doFinally.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mRootView.showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {

            // Only WeChat results are handled. The openid, screen_name, iconurl and unionid
            // entries become the snsLogin request with type 3, and a missing key is passed on as
            // null.
            if (platform == SHARE_MEDIA.WEIXIN) {
                String openid = info.get("openid");
                String nick = info.get("screen_name");
                String avatar = info.get("iconurl");
                String unionid = info.get("unionid");
                snsLogin(3, openid, nick, avatar, unionid);

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage("授权失败 -- " + throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mRootView.hideLoading();
        }
    };


    /**
     * Reached asynchronously from authListener after wechatLogin's own check. The permission is
     * checked again before the IMEI and device id are read, and a failing check returns silently.
     */
    private void snsLogin(int type, String id, String nick, String avatar, String unionid) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(mRootView.getContext2(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        SnsLoginParm parm = new SnsLoginParm(type, id, nick, avatar, unionid, PhoneUtils.getIMEI(), PhoneUtils.getDeviceId());

        mModel.snsLogin(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimpleUser>(rxErrorHandler) {

                    @Override
                    public void onNext(SimpleUser user) {
                        user.setLoginType(1);
                        UserManager.getInstance().login(user.getToken(), user.getUserId(), user);
                        mRootView.onSmsFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                        mRootView.onLoginSuccess();
                    }
                });

    }

}
