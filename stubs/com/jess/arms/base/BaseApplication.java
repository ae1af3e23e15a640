// Stand-in for MVPArms (not served): reads the manifest's ConfigModules, builds the
// GlobalConfigModule from them and runs the framework and app lifecycle callbacks.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply {@link #getAppComponent()}; it must be ready before super.onCreate(), which
 * runs the AppLifecycles.
 */
public abstract class BaseApplication extends Application implements App {
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private GlobalConfigModule globalConfigModule;
    private ActivityLifecycle activityLifecycle;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : parseConfigModules(base)) {
            module.applyOptions(this, builder);
            module.injectAppLifecycle(this, appLifecycles);
            module.injectActivityLifecycle(this, activityLifecycles);
            module.injectFragmentLifecycle(this, fragmentLifecycles);
        }
        globalConfigModule = builder.build();
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    /** The manifest names each module as <meta-data android:name="class" android:value="ConfigModule"/>. */
    private static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load the ConfigModules from the manifest", e);
        }
        return modules;
    }

    public GlobalConfigModule getGlobalConfigModule() {
        return globalConfigModule;
    }

    /**
     * This stub builds no AppComponent and only registers callbacks. The MVPArms BaseApplication
     * hands onCreate to its AppDelegate, which builds the AppComponent from the GlobalConfigModule
     * there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        activityLifecycle = new ActivityLifecycle(fragmentLifecycles);
        registerActivityLifecycleCallbacks(activityLifecycle);
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(activityLifecycle);
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(this);
        }
    }
}
