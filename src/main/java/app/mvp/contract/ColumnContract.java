package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.ColumnResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * loadColumnList filters by String categoryId and authorId, while loadColumnItems takes an int
 * columnId. The Model returns ColumnResource, but showColumns takes SupportResourceItem, so
 * presenters convert between the two. Only load-more is ended through the View; there is no
 * finishRefresh here.
 */
public interface ColumnContract {

    /**
     * Model 层
     *
     */
    interface ColumnModel extends IModel {
        /**
         * 加载概念列表 - 最新或热门
         *
         * @param order 排序
         */
        Observable<List<ColumnResource>> loadColumns(boolean order);
        /**
         * 加载分类下的概念列表
         *
         * @param categoryId 分类
         * @param authorId 作者
         */
        Observable<List<ColumnResource>> loadColumnList(String categoryId, String authorId);
        /**
         * 加载概念内容列表
         *
         * @param columnId 概念id
         * @param order 排序
         */
        Observable<BaseResult<SupportResourceItem>> loadColumnItems(int columnId, boolean order);
    }

    /**
     * View 层
     *
     */
    interface ColumnView extends IView {
        /**
         * 隐藏等待框
         *
         */
        void hideLoading();
        /**
         * 结束上拉加载
         *
         */
        void finishLoadMore();
       /**
         * 显示加载网络失败界面
         */
        void showError();
        /**
         * Activity
         */
        FragmentActivity getContext();
        /**
         * Toast通知消息
         *
         */
        void showMessage(String message);
        /**
         * 显示概念列表
         *
         * @param mColumnList  概念列表
         */
        void showColumns(List<SupportResourceItem> mColumnList);
        /**
         * 显示概念内容列表
         *
         * @param resourceList 内容列表
         */
        void showColumnItems(List<SupportResourceItem> resourceList);
        /**
         * 显示日期
         */
        void showDateText(String dateText);
        /**
         * 下拉刷新开始 / 结束
         */
        void showRefreshing();

        void hideRefreshing();
    }
}
