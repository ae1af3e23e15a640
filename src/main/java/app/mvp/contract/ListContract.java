package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * loadLatest and loadHot return plain lists; only loadPage returns a BaseResult wrapper. Each has
 * its own show method. showSearchResult has no matching Model call in this contract. Refresh and
 * load-more are ended separately, and the empty state goes through showEmpty.
 */
public interface ListContract {

    /**
     * Model 层
     *
     */
    interface ListModel extends IModel {
        /**
         * 获取最新列表
         */
        Observable<List<SimpleResource>> loadLatest();

        /**
         * 获取热门列表
         */
        Observable<List<SimpleResource>> loadHot();

        /**
         * 获取分页列表
         * @param page 页号
         */
        Observable<BaseResult<SimpleResource>> loadPage(int page);
    }

    /**
     * View 层
     *
     */
    interface ListView extends IView {

        /**
         * 结束刷新
         */
        void finishRefresh();

        /**
         * 结束加载更多
         */
        void finishLoadMore();
        /**
         * 空状态
         *
         */
        void showEmpty();
        /**
         * 最新列表
         *
         * @param resourceList
         */
        void showLatest(List<SimpleResource> resourceList);
        /**
         * 热门列表
         *
         * @param resourceList
         */
        void showHot(List<SimpleResource> resourceList);
        /**
         * 分页列表
         *
         * @param resourceList
         */
        void showPage(List<SimpleResource> resourceList);
        /**
         * 搜索列表
         *
         * @param resourceList
         */
        void showSearchResult(List<SimpleResource> resourceList);
        /**
         * Activity
         */
        FragmentActivity getContext();
    }
}
