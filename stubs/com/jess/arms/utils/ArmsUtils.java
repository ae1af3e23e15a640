// Stand-in for MVPArms (not served): toast, snackbar, app component lookup and app-wide navigation.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text in a Snackbar on the current (else top) activity, from any thread. */
    public static void snackbarText(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppManager manager = AppManager.getAppManager();
            Activity activity = manager.getCurrentActivity() != null ? manager.getCurrentActivity() : manager.getTopActivity();
            if (activity != null) {
                Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "%s must be implements %s", app.getClass().getName(), App.class.getName());
        return ((App) app).getAppComponent();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
