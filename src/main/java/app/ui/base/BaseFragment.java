/*
 * Base for MVP fragments on a support-fragment base. onCreateView hands off to the subclass's
 * initView, and the context is held from onAttach until onDetach. Like the activity base, it hands
 * out a lifecycle subject and builds a fragment-scoped cache on first use through the host
 * activity's app component. onDestroy passes the call to the injected presenter and then drops it.
 * A toolbar can be found in the fragment's own view and wired so that its navigation button
 * triggers back on the host activity.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;

import com.quavevex.commonres.widget.MyToolbar;
import com.trello.rxlifecycle2.android.FragmentEvent;

import me.yokeyword.fragmentation.SupportFragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseFragment<P extends com.jess.arms.mvp.IPresenter> extends SupportFragment implements IFragment, com.jess.arms.integration.lifecycle.FragmentLifecycleable {
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public final String tag = getClass().getSimpleName();
    /**
     * Null before onAttach and after onDetach.
     */
    public Context context;
    public com.jess.arms.integration.cache.Cache<String, Object> cache;
    /**
     * Set only by initToolbar, and only once the view exists.
     */
    public MyToolbar toolbar;

    @Inject
    @Nullable
    public P presenter;

    public void setupToolbar(int layoutId) {
        initToolbar(layoutId, true);
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != this.presenter) {
            this.presenter.onDestroy();  //释放资源
        }
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // synchronized keeps two first callers from each building a cache; the fragment must be
        // attached, since getActivity() reaches the app component.
        if (null == this.cache) {
            this.cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(com.jess.arms.integration.cache.CacheType.FRAGMENT_CACHE);
        }
        return this.cache;
    }

    /**
     * 需在视图创建后调用，否则 getView() 为空
     */
    public void initToolbar(int layoutId, boolean isBack) {
        if (null != getView()) {
            // The navigation click goes to _mActivity's onBackPressed, so back is handled by the
            // host activity rather than this fragment.
            toolbar = (MyToolbar) getView().findViewById(layoutId);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragment.this._mActivity.onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
