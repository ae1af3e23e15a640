package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Publishers are followed / unfollowed and disliked / undisliked by String id. Follow changes
 * report through onFollowResult, dislike changes through onUnfollowResult.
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
         * 屏蔽公众号
         *
         */
        Observable<BaseJson> dislikePublisher(String publisherId);
        /**
         * 取消屏蔽公众号
         *
         */
        Observable<BaseJson> undislikePublisher(String publisherId);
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
         * 屏蔽结果
         *
         */
        void onUnfollowResult(boolean result, String message);
    }
}
