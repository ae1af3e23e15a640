package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Remote lookups return Observable. Local database calls use Maybe for count and insert, and
 * Single for loadPublisher. Because an RxJava Single cannot complete empty, a missing publisher
 * must come back as an error or a value. showPublisherList takes an int articleId but a String
 * fromId.
 */
public interface PublisherDetailContract {

    /**
     * Model 层
     *
     */
    interface PublisherDataModel extends IModel {
        /**
         * 查找公众号
         *
         * @param publisherId   公众号id
         */
        Observable<SimplePublisher> queryPublisher(String publisherId);

        /**
         * 公众号杂志资讯
         *
         * @param publisherId   公众号id
         */
        Observable<MagazineResource> loadPublisherMagazines(String publisherId);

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

        /**
         * 公众号数据库操作 - 查
         *
         * @param publisherId   公众号id
         */

        Single<Publisher> loadPublisher(String publisherId);

    }

    /**
     * View 层
     *
     */
    interface PublisherDetailView extends IView {

        /**
         * 加载公众号详情
         *
         * @param publisher 公众号
         */
        void showPublisher(SimplePublisher publisher);

        /**
         * 加载公众号资源列表
         *
         * @param resourceList
         */
        void showResources(List<SupportResourceItem> resourceList);

        /**
         * Activity
         */
        FragmentActivity getContext();

        /**
         * Toast通知消息
         *
         */
        void showToast(String msg);

        /**
         * 显示转发至公众号列表
         *
         * @param fromId
         * @param articleId
         * @param type
         * @param sourceUrl
         * @param content
         */
        void showPublisherList(String fromId, int articleId, int type, String sourceUrl, String content);
    }
}
