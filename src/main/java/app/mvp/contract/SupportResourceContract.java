/*
 * Declares the two interfaces a support-resource screen and its data source implement. The view
 * side receives lists of SupportResourceItem and switches between empty, loading and
 * pull-to-refresh states. The model side returns RxJava Observables of BaseResult pages, each
 * selected by an int page number.
 */
package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SupportResourceContract {
    interface SupportResourceView extends IView{
        /**
         * Callers get a FragmentActivity from this view rather than a plain Context.
         */
        FragmentActivity getLifecycleProvider();

        void showEmpty();

        void showLoading();

        void hideLoading();

        // 下拉刷新的开始与结束
        void showRefreshing();

        void hideRefreshing();

        void showResources(List<SupportResourceItem> list);

        void showMoreResources(List<SupportResourceItem> list);
    }

    interface SupportResourceModel extends IModel{
        Observable<BaseResult<SupportResourceItem>> fetchResources(int page);

        Observable<BaseResult<SupportResourceItem>> fetchResourceDetail(int page);
    }
}
