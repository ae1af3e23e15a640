package app.base;

import androidx.annotation.NonNull;
import a.t.b_2;

import android.app.Application;
import android.content.Context;

import app.ui.helper.PreferenceStore;
import app.ui.helper.ScreenMetrics;
import c.j.a.e.p.c_2;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 应用启动初始化
 */
public class AppInitializer implements c.j.a.b.m.e_2 {

    public AppInitializer() {
    }

    @Override
    public void a(@NonNull Context context) {
        b_2.c(context);
    }

    /**
     * Returns at once in LeakCanary's analyzer process, so that process skips the watcher, screen,
     * preference and Umeng setup below.
     */
    @Override
    public void a(@NonNull final Application application) {
        // 相关插件安装
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Stores the watcher under a key built from the RefWatcher class name. FragmentLogger
        // reads this same key whenever a fragment is destroyed, so this must run first.
        c.j.a.g.a_2.d(application).j().put(c_2.d(RefWatcher.class.getName()), RefWatcher.DISABLED);

        // 屏幕尺寸初始化
        ScreenMetrics.init(application);
        // 设置信息预存储
        PreferenceStore.init(application, c.j.a.g.a_2.d(application).e());

        // 友盟初始化
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        // 设置微信分享的key和secret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    @Override
    public void b(@NonNull Application application) {

    }

}
