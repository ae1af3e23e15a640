package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.model.entity.search.SearchResource;
import com.quavevex.reading.mvp.model.entity.search.SearchResourceItem;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * searchAll returns one combined SearchResource. The paged follow-ups split into publishers and
 * resources, each with its own page number. The Model yields SearchResourceItem, while the View
 * lists take SupportResourceItem. showSearchResult carries a hasMore flag for each list. A later
 * page ends with onLoadMoreComplete, onLoadMoreEnd (no more items) or onLoadMoreFail.
 */
public interface SearchContract {
    /**
     * Model 层
     *
     */
    interface SearchModel extends IModel {

        /**
         * 搜索
         *
         * @param text 文本
         */
        Observable<SearchResource> searchAll(String text);

        /**
         * 搜索公众号更多资源
         *
         * @param text 文本
         * @param page 页续
         */
        Observable<BaseResult<SimplePublisher>> searchPublishers(String text, int page);

        /**
         * 搜索更多资源
         *
         * @param text 文本
         * @param page 页续
         */
        Observable<BaseResult<SearchResourceItem>> searchResources(String text, int page);
    }

    /**
     * View 层
     *
     */
    interface SearchView extends IView {

        /**
         * 显示加载等待框
         *
         */
        void showLoading();

        /**
         * 隐藏等待框
         *
         */
        void hideLoading();
        /**
         * 加载更多完成
         *
         */
        void onLoadMoreComplete();
        /**
         * 没有更多
         */
        void onLoadMoreEnd();
        /**
         * 加载更多失败
         */
        void onLoadMoreFail();
        /**
         * 显示搜索资源列表
         *
         */
        void showResources(List<SupportResourceItem> resources);
        /**
         * 显示搜索公众号列表
         *
         */
        void showPublishers(List<SimplePublisher> publishers);
        /**
         * 显示更多搜索资源列表
         *
         */
        void showMoreResources(List<SupportResourceItem> resources);
        /**
         * 显示更多搜索公众号列表
         *
         */
        void showMorePublishers(List<SimplePublisher> publishers);
        /**
         * 搜索资源列表
         *
         * @param publishers
         * @param hasMorePublishers
         * @param resources
         * @param hasMoreResources
         */
        void showSearchResult(List<SimplePublisher> publishers, boolean hasMorePublishers, List<SupportResourceItem> resources, boolean hasMoreResources);

        /**
         * Activity
         */
        FragmentActivity getHostActivity();
    }
}
