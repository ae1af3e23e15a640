// Stand-in for MVPArms (not served): keeps the open activities and the one in the foreground.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Called once per application start; forgets the activities of an earlier application. */
    public synchronized AppManager init(Application application) {
        this.application = application;
        activities.clear();
        currentActivity = null;
        return this;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /** The resumed activity, or null between a pause and the next resume. */
    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The most recently created activity that is still alive. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Starts from the top activity, or as a new task from the application when none is open. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    /** Finishes every open activity. The process itself is left running. */
    public void appExit() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
