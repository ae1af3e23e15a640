package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Articles arrive as SupportResourceItem and videos as SimpleResource. Both are wrapped in
 * BaseResult and paged by publisherId plus pageIndex. Articles have a separate load-more call; the
 * Model has no more-videos call, although the View has showMoreVideos. showError and showEmpty are
 * distinct states.
 */
public interface ArticleContract {

    /**
     * Model 层
     *
     */
    interface ArticleModel extends IModel {
        /**
         * 获取文章列表
         */
        Observable<BaseResult<SupportResourceItem>> loadArticles(String publisherId, int pageIndex);

        /**
         * 获取更多文章列表
         */
        Observable<BaseResult<SupportResourceItem>> loadMoreArticles(String publisherId, int pageIndex);

        /**
         * 获取视频列表
         */
        Observable<BaseResult<SimpleResource>> loadVideos(String publisherId, int pageIndex);
    }

    /**
     * View 层
     *
     */
    interface ArticleView extends IView {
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
         * 显示/隐藏下拉刷新
         *
         */
        void showRefreshing();

        void hideRefreshing();
        /**
         * 结束刷新
         *
         */
        void finishRefresh();
        /**
         * 结束加载更多
         *
         */
        void finishLoadMore();
        /**
         * 显示空状态
         *
         */
        void showEmpty();
        /**
         * 显示文章列表
         *
         * @param articles
         */
        void showArticles(List<SupportResourceItem> articles);
        /**
         * Activity
         */
        FragmentActivity getHostActivity();
        /**
         * 显示更多文章列表
         *
         * @param articles
         */
        void showMoreArticles(List<SupportResourceItem> articles);
        /**
         * 显示视频列表
         *
         * @param videos
         */
        void showVideos(List<SimpleResource> videos);
        /**
         * 显示更多视频列表
         *
         * @param videos
         */
        void showMoreVideos(List<SimpleResource> videos);

        /**
         * 显示加载网络失败界面
         */
        void showError();
    }
}
