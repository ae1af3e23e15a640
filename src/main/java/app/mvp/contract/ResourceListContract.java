package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The first page and later pages use separate Model calls, both taking a page index. The View
 * pairs them with showResources and showMoreResources, and has finishRefresh and finishLoadMore to
 * end each gesture. An empty result has its own showEmpty state.
 */
public interface ResourceListContract {

    /**
     * Model 层
     *
     */
    interface ResourceListModel extends IModel {
        /**
         * 获取卡片资讯
         */
        Observable<BaseResult<SimpleResource>> loadResources(int pageIndex);

        /**
         * 获取卡片资讯更多
         */
        Observable<BaseResult<SimpleResource>> loadMoreResources(int pageIndex);
    }

    /**
     * View 层
     *
     */
    interface ResourceListView extends IView {
        /**
         * 结束上拉加载
         */
        void finishLoadMore();
        /**
         * 结束下拉刷新
         */
        void finishRefresh();
        /**
         * 概念列表
         *
         * @param resourceList
         */
        void showResources(List<SimpleResource> resourceList);
        /**
         * 概念列表更多
         *
         * @param resourceList
         */
        void showMoreResources(List<SimpleResource> resourceList);

        /**
         * Activity
         */
        FragmentActivity getContext();
        /**
         * 显示空状态
         */
        void showEmpty();
    }
}
