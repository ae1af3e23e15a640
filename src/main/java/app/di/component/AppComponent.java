package app.di.component;

import com.quavevex.reading.app.MyApplication;
import com.quavevex.reading.app.MyRoomDatabase;
import com.zchu.rxcache.RxCache;

/**
 * The app-level component: the framework's members plus the app's own.
 */
public interface AppComponent extends com.jess.arms.di.component.AppComponent {

    MyRoomDatabase roomDatabase();

    RxCache getHttpCache();

    void inject(MyApplication application);
}
