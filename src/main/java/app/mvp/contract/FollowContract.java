package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Publishers and columns are followed and unfollowed by String id. Both kinds report through the
 * same two View callbacks, each with a success flag and a message, so the View cannot tell which
 * kind finished.
 */
public interface FollowContract {
    /**
     * Model 层
     *
     */
    interface FollowModel extends IModel {
        /**
         * 关注公众号
         *
         */
        Observable<BaseJson> followPublisher(String publisherId);
        /**
         * 取消关注公众号
         *
         */
        Observable<BaseJson> unfollowPublisher(String publisherId);
        /**
         * 关注频道
         *
         */
        Observable<BaseJson> followColumn(String columnId);
        /**
         * 取消关注频道
         *
         */
        Observable<BaseJson> unfollowColumn(String columnId);
    }

    /**
     * View 层
     *
     */
    interface FollowView extends IView {
        /**
         * 关注结果
         *
         */
        void onFollowResult(boolean result, String message);

        /**
         * 取消关注结果
         *
         */
        void onUnfollowResult(boolean result, String message);
    }
}
