package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * showUser takes isLogin, so one callback covers both a loaded user and logout; per its doc, false
 * means logged out. Two message callbacks exist, showMessage and showToast.
 */
public interface UserContract {
    /**
     * Model 层
     *
     */
    interface UserModel extends IModel {
        /**
         * 加载用户信息
         *
         * @param userId 用户id
         */
        Observable<SimpleUser> loadUser(String userId);
    }

    /**
     * View 层
     *
     */
    interface UserView extends IView {
        /**
         * 显示加载等待框
         */
        void showLoading();

        /**
         * 隐藏等待框
         */
        void hideLoading();

        /**
         * Toast通知消息
         */
        void showMessage(String message);

        /**
         * Activity
         */
        FragmentActivity getContext();
        /**
         * 显示用户信息
         *
         * @param isLogin false 退出登录
         * @param user 用户
         */
        void showUser(boolean isLogin, SimpleUser user);
        /**
         * Toast通知消息
         *
         */
        void showToast(String msg);

        /**
         * 显示/隐藏加载对话框
         */
        void showDialogLoading();

        void hideDialogLoading();
    }
}
