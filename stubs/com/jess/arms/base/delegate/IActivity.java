// Stand-in for MVPArms (not served): what the framework asks of an activity.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    Cache<String, Object> provideCache();

    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();

    /** @return the layout id to set as content view, or 0 for none */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useFragment();
}
