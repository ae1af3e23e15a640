// Stand-in for MVPArms (not served): the framework's activity callbacks. They track activities in
// AppManager, set up IActivity screens (EventBus, Dagger component, fragment callbacks) inside
// the activity's super.onCreate, and feed ActivityLifecycleable subjects for RxLifecycle.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import java.util.List;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final FragmentLifecycle fragmentLifecycle = new FragmentLifecycle();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    /** @param fragmentLifecycles the app's own fragment callbacks, registered beside the framework's */
    public ActivityLifecycle(List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.fragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is tracked here. MVPArms skips activities whose intent carries
        // its AppManager.IS_NOT_ADD_ACTIVITY_LIST extra set to true.
        AppManager.getAppManager().addActivity(activity);
        boolean useFragment = true;
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBus.getDefault().register(activity);
            }
            iActivity.setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(activity));
            useFragment = iActivity.useFragment();
        }
        if (useFragment && activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                manager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppManager.getAppManager().setCurrentActivity(activity);
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // This stub clears the current activity on pause. MVPArms clears it in onActivityStopped
        // instead, so there the paused but still visible activity stays current until it stops.
        if (AppManager.getAppManager().getCurrentActivity() == activity) {
            AppManager.getAppManager().setCurrentActivity(null);
        }
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBus.getDefault().unregister(activity);
        }
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
