// Stand-in for MVPArms (not served): an activity that publishes its lifecycle events for RxLifecycle.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
