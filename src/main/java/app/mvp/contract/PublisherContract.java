package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.publisher.SupportPublisher;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * loadPublisherList takes a time and a load value, both as String. Local storage uses Maybe for
 * count and insert and Single for loadPublisher, so a missing row cannot arrive empty.
 * showPublisher is passed a whole SupportPublisher, not an id string.
 */
public interface PublisherContract {
    /**
     * Model 层
     *
     */
    interface PublisherModel2 extends IModel {
        /**
         * 公众号列表
         *
         * @param time  公众号发布时间
         * @param load
         */
        Observable<SupportPublisher> loadPublisherList(String time, String load);

        /**
         * 查询公众号详情
         *
         * @param publisherId   公众号id
         */
        Single<Publisher> loadPublisher(String publisherId);

        /**
         * 公众号数据库操作 - 查
         *
         * @param bean  公众号数据
         */

        Maybe<Integer> queryPublisherCount(Publisher bean);

        /**
         * 公众号数据库操作 - 增
         *
         * @param bean  公众号数据
         */

        Maybe<Long> insertPublisher(Publisher bean);
    }

    /**
     * View 层
     *
     */
    interface PublisherView extends IView {
        /**
         * 显示加载等待框
         *
         */
        void showLoading();

        /**
         * 显示加载失败界面（可重试）
         */
        void showLoadError();

        /**
         * 显示已关注公众号
         *
         */
        void showFollowedPublisher(SupportPublisher publisher);

        /**
         * 跳转公众号列表
         *
         * @param fromId
         * @param articleId
         * @param type
         * @param sourceUrl
         * @param content
         */
        void showPublisherList(String fromId, int articleId, int type, String sourceUrl, String content);

        /**
         * 跳转公众号详情
         *
         * @param publisherId   公众号
         */
        void showPublisher(SupportPublisher publisherId);

        /**
         * Activity
         */
        FragmentActivity getContext();
    }
}
