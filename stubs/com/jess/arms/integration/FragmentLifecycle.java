// Stand-in for MVPArms (not served): the framework's fragment callbacks. They set up IFragment
// screens (EventBus, Dagger component, initData) and feed FragmentLifecycleable subjects.
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;
import java.util.WeakHashMap;

import org.simple.eventbus.EventBus;

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    private final Map<Fragment, Unbinder> unbinders = new WeakHashMap<>();


    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        emit(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            IFragment fragment = (IFragment) f;
            if (fragment.useEventBus()) {
                EventBus.getDefault().register(f);
            }
            fragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(f.getActivity()));
        }
        emit(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            unbinders.put(f, ButterKnife.bind(f, v));
        }
        emit(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            ((IFragment) f).initData(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Unbinder unbinder = unbinders.remove(f);
        // This stub calls unbind directly. MVPArms wraps the call to catch the
        // IllegalStateException ButterKnife throws when bindings are already cleared, and only
        // logs it.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        emit(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
            EventBus.getDefault().unregister(f);
        }
        emit(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DETACH);
    }

    private static void emit(Fragment f, FragmentEvent event) {
        if (f instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }
}
