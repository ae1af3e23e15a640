package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import a.m.a.c_2;

import c.j.a.f.a_2;
import c.j.a.f.d_2;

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
    interface ResourceListModel extends a_2 {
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
    interface ResourceListView extends d_2 {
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
        c_2 getContext();
        /**
         * 显示空状态
         */
        void showEmpty();
    }
}
