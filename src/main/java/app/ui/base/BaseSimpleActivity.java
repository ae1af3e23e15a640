/*
 * Activity base built on Fragmentation's SupportActivity and the IActivity contract. onCreate
 * hands off to the subclass's initView and initData, and provideCache builds a per-activity cache
 * from the app component on first use.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.utils.ArmsUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity base without a presenter: shows the layout that initView gives, then calls initData.
 */
public abstract class BaseSimpleActivity extends SupportActivity implements IActivity {
    public Cache<String, Object> cache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = initView(savedInstanceState);
        // A return of 0 leaves the content view unset; initData still runs.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData(savedInstanceState);
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    @Override
    public boolean useEventBus() {
        // Tells the IActivity framework not to register this activity with an event bus.
        return false;
    }

    @Override
    public boolean useFragment() {
        // Tells the IActivity framework that this activity hosts fragments.
        return true;
    }
}
