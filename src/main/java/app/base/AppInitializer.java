package app.base;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

import app.ui.helper.PreferenceStore;
import app.ui.helper.ScreenMetrics;
import com.jess.arms.integration.cache.IntelligentCache;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 应用启动初始化
 */
public class AppInitializer implements com.jess.arms.base.delegate.AppLifecycles {

    public AppInitializer() {
    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
        MultiDex.install(context);
    }

    /**
     * Returns at once in LeakCanary's analyzer process, so that process skips the watcher, screen,
     * preference and Umeng setup below.
     */
    @Override
    public void onCreate(@NonNull final Application application) {
        // 相关插件安装
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Stores the watcher under a key built from the RefWatcher class name. FragmentLogger
        // reads this same key whenever a fragment is destroyed, so this must run first.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);

        // 屏幕尺寸初始化
        ScreenMetrics.init(application);
        // 设置信息预存储
        PreferenceStore.init(application, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).gson());

        // 友盟初始化
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        // 设置微信分享的key和secret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
