package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import a.m.a.c_2;

import c.j.a.f.a_2;
import c.j.a.f.d_2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both model calls take a page number and return the same result type, so resources and resource
 * details are paged the same way.
 */
public interface SupportResourceContract {
    interface SupportResourceView extends d_2{
        c_2 getLifecycleProvider();

        void showEmpty();

        void showLoading();

        void hideLoading();

        void showResources(List<SupportResourceItem> list);

        void showMoreResources(List<SupportResourceItem> list);
    }

    interface SupportResourceModel extends a_2{
        Observable<BaseResult<SupportResourceItem>> fetchResources(int page);

        Observable<BaseResult<SupportResourceItem>> fetchResourceDetail(int page);
    }
}
