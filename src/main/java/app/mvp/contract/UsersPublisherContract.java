/*
 * Defines the view and model contracts for a publisher list screen. The model side issues paged
 * list requests by openId and page, and follow, cancel, report and unfollow requests by
 * publisherId, each returned as an RxJava Observable. The view side renders the first or later
 * pages and reflects the loading, refresh and empty states. The follow and unfollow result
 * callbacks have empty default bodies, so an implementer that ignores them still compiles and
 * shows nothing for those results.
 */
package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface UsersPublisherContract {

    interface PublisherView extends IView {
        /**
         * 用户公众号列表
         *
         * @param list 数据
         */
        void showPublishers(List<SimplePublisher> list);

        /**
         * 关注公众号
         *
         * @param success  true-成功；false-失败
         * @param id       公众号ID
         * @param position position
         */
        default void showFollowResult(boolean success, String id, int position) {
        }

        // 加载更多
        void showMorePublishers(List<SimplePublisher> list);

        /**
         * 取消关注公众号
         *
         * @param success  true-成功；false-失败
         * @param id       公众号ID
         * @param position position
         */
        default void showUnfollowResult(boolean success, String id, int position) {
        }

        /**
         * Returns a FragmentActivity rather than a Context, so implementers must supply an
         * activity-backed instance.
         */
        FragmentActivity getContext();

        void showEmpty();

        void showLoading();

        void hideLoading();

        // 下拉刷新的开始与结束
        void showRefreshing();

        void hideRefreshing();
    }

    /**
     * Single-action calls return BaseJson, while the list calls return BaseResult pages of
     * SimplePublisher.
     */
    interface PublisherModel2 extends IModel {
        Observable<BaseResult<SimplePublisher>> getPublisherList(String openId, int page);

        Observable<BaseJson> cancelFollow(String publisherId);

        Observable<BaseJson> followPublisher(String publisherId);

        Observable<BaseResult<SimplePublisher>> getPublisher(String openId, int page);

        Observable<BaseJson> reportPublisher(String publisherId);

        Observable<BaseJson> unfollowPublisher(String publisherId);
    }
}
