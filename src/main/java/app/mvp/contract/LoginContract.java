package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.request.SnsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Login runs either by SMS code or by a third-party account, and both yield a SimpleUser. The View
 * also hands out its RxPermissions instance. It reports login and code sending through separate
 * success and failure callbacks.
 */
public interface LoginContract {
    /**
     * Model 层
     *
     */
    interface LoginModel2 extends IModel {
        /**
         * 手机登录
         *
         * @param loginParm 登录参数
         */
        Observable<SimpleUser> smsLogin(SmsLoginParm loginParm);

        /**
         * 发送验证码
         *
         * @param smsParm 发送验证码参数
         */
        Observable<BaseJson> sendSms(SendSmsParm smsParm);

        /**
         * 第三方登录
         *
         * @param loginParm 第三方登录
         */
        Observable<SimpleUser> snsLogin(SnsLoginParm loginParm);
    }

    /**
     * View 层
     *
     */
    interface LoginView extends IView {
        /**
         * Activity
         */
        FragmentActivity getContext2();

        /**
         * RxPermissions
         */
        RxPermissions getRxPermissions();

        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * 登录失败
         */
        void onLoginFailed();

        /**
         * 发送验证码
         */
        void onSmsSent();
        /**
         * 发送验证码失败
         */
        void onSmsFailed();
    }
}
