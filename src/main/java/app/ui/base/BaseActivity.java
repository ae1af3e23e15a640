/*
 * Gives MVP screens shared setup and teardown on a support-activity base. onCreate asks the
 * subclass for a layout through initView, inflates it and binds its views, then always calls
 * initData. A BehaviorSubject of ActivityEvent values is handed out for lifecycle binding, and
 * provideCache builds a per-activity cache from the app component on first use. An optional
 * toolbar becomes the action bar, and its home item leads to onBackPressed. On destroy the view
 * binding is released and the injected presenter gets onDestroy before both references are
 * dropped.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.utils.ThirdViewUtil;

import com.quavevex.commonres.widget.MyToolbar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/***************************************
 * 功能说明：Activity 基类
 * 1.ButterKnife
 *
 ***************************************/

public abstract class BaseActivity<P extends com.jess.arms.mvp.IPresenter> extends me.yokeyword.fragmentation.SupportActivity implements IActivity, com.jess.arms.integration.lifecycle.ActivityLifecycleable {
    /**
     * Simple name of the runtime subclass, so each screen gets its own name.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
     * still sees the current state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Null until the first provideCache call builds it.
     */
    public com.jess.arms.integration.cache.Cache<String, Object> cache;
    /**
     * Filled by member injection; stays null when a subclass is not injected, which is why
     * onDestroy checks for null.
     */
    @Inject
    @Nullable
    public P presenter;
    public MyToolbar toolbar;
    /**
     * Stays null when initView returns 0, because binding is then skipped.
     */
    public Unbinder unbinder;

    /**
     * Call after the content view is set, since the toolbar is looked up there; the title is
     * hidden, and the up arrow shows only when isBack is true.
     */
    public void setupToolbar(int layoutId, boolean isBack) {
        toolbar = (MyToolbar) findViewById(layoutId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
    }

    public void setupToolbarDefault(int layoutId) {
        setupToolbar(layoutId, true);
    }

    /**
     * Final, so every subclass reports through the same subject.
     */
    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * Inflation and binding run before initData, so initData can use bound views; a layoutId of 0
     * skips both and leaves content setup to the subclass.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutId = initView(savedInstanceState);
            if (layoutId != 0) {
                /*填充视图*/
                setContentView(layoutId);
                /*初始化ButterKnife框架*/
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            // Inflation failures are rethrown so a bad layout still crashes; any other exception
            // is printed and initData runs anyway.
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        final View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // The platform factory is used only when ThirdViewUtil.a returns null for this view name.
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY has nothing to release, so unbind is skipped for it.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        this.unbinder = null;
        if (null != presenter) {
            presenter.onDestroy();  //释放资源
        }
        this.presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and is handled as back; the super call still
        // runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取 缓存
     */
    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // synchronized keeps two first callers from building two caches.
        if (cache == null) {
            cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(com.jess.arms.integration.cache.CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
