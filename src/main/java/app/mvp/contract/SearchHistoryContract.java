package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Maybe;

import java.util.List;

/**
 * All storage calls return Maybe. clearHistory is typed Maybe<Void>, and since RxJava forbids null
 * items it can only complete or fail, never emit.
 */
public interface SearchHistoryContract {

    /**
     * Model 层
     *
     */
    interface SearchHistoryModel2 extends IModel {
        /**
         * 加载搜索记录
         */
        Maybe<List<SearchHistory>> loadHistory();

        /**
         * 保存搜索记录
         *
         * @param history 搜索记录
         */
        Maybe<Long> saveHistory(SearchHistory history);

        /**
         * 清除记录
         */
        Maybe<Void> clearHistory();
    }

    /**
     * View 层
     *
     */
    interface SearchHistoryView extends IView {
        /**
         * Activity
         */
        FragmentActivity getHostActivity();
        /**
         * 初始化搜索记录视图
         *
         * @param result 搜索结果列表
         */
        void showHistory(List<SearchHistory> result);
    }
}
