package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Two code-sending calls coexist: sendSms with SendSmsParm, and sendVerifyCode with an int type.
 * That same int type appears in verifyBind, showVerifyResult and showSendResult. loadCaptcha,
 * sendSms and bindPhone all return BaseJson. showTimer receives a counter value, and showCountdown
 * reports the timer running out.
 */
public interface VerifyContract {
    /**
     * Model 层
     *
     */
    interface VerifyModel extends IModel {
        /**
         * 绑定手机号
         *
         * @param phone 手机号
         * @param veriCode 验证码
         */
        Observable<BaseJson> bindPhone(String phone, String veriCode);

        /**
         * 读取用户信息
         *
         * @param userId 用户 id
         */
        Observable<SimpleUser> loadVerifyUser(String userId);

        /**
         * 发送验证码
         *
         * @param smsParm 发送参数
         */
        Observable<BaseJson> sendSms(SendSmsParm smsParm);

        /**
         * 根据手机号读取用户
         *
         * @param phone 手机号
         */
        Observable<SimpleUser> loadUserByPhone(String phone);

        /**
         * 获取验证码
         *
         * @param phone 手机号
         */
        Observable<BaseJson> loadCaptcha(String phone);

        /**
         * 校验绑定
         *
         * @param type 验证码类型
         * @param phone 手机号
         * @param action 行为
         * @param uid 用户id
         * @param captcha 验证码
         */
        Observable<BaseJson> verifyBind(int type, String phone, String action, String uid, String captcha);

        /**
         * 发送验证码
         *
         * @param type 验证码类型
         */
        Observable<BaseJson> sendVerifyCode(int type);
    }

    /**
     * View 层
     *
     */
    interface VerifyView extends IView {
        /**
         * RxPermissions
         */
        RxPermissions getRxPermissions();
        /**
         * 显示计时器通知
         *
         */
        void showTimer(int value);
        /**
         * 显示计时器超时
         *
         */
        void showCountdown();
        /**
         * 显示 校验结果
         *
         */
        void showVerifyResult(int type, String status, boolean result);
        /**
         * 显示 发送短信验证码
         *
         */
        void showSendResult(int type);
        /**
         * 绑定成功
         *
         */
        void showBindSuccess();
        /**
         * Activity
         */
        FragmentActivity getContext();

        /**
         * 显示等待框
         *
         */
        void showLoading();
        /**
         * 显示加载对话框
         */
        void showProgress();
        /**
         * 隐藏等待框
         *
         */
        void hideProgress();
        /**
         * Toast通知消息
         *
         */
        void showMessage(String message);
        /**
         * 错误提示
         */
        void showError(String message);
        /**
         * 打开图片选择器
         */
        void openImagePicker();
    }
}
