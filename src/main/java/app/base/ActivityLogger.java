package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import m.a.b_2;

/**
 * Writes one line per activity lifecycle callback through b_2.c: the activity's toString, then the
 * callback name. Holds no state, so one instance can serve every activity once registered on the
 * Application.
 */
public class ActivityLogger implements Application.ActivityLifecycleCallbacks {

    public ActivityLogger() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        b_2.c(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        b_2.c(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        b_2.c(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        b_2.c(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        b_2.c(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        b_2.c(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        b_2.c(activity + " - onActivityDestroyed");
    }

}
