/*
 * Builds the app-wide object graph once, in the constructor, from the options that the
 * application's GlobalConfigModule supplies. Gson comes first, then an OkHttp client and Retrofit
 * that use it. After those come a persistent cache, the repository manager, the error handler and
 * the image loader. Most getters return these stored objects, but appManager() and roomDatabase()
 * call their own static accessors on each call. Builder.initialize must come before build(), since
 * the constructor reads the config from that application.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.quavevex.reading.app.MyApplication;
import com.quavevex.reading.app.MyRoomDatabase;
import com.zchu.rxcache.RxCache;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app component, built by hand from the options that GlobalConfiguration gives the framework.
 */
public final class AppComponentImpl implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final File cacheFile;
    private final Cache.Factory cacheFactory;
    private final Cache<String, Object> extras;
    /**
     * A separate cache type from the com.zchu library, built with default settings when the object
     * is created and not tied to cacheFile or the config module.
     */
    private final RxCache httpCache = new RxCache.Builder().build();

    private AppComponentImpl(BaseApplication application) {
        this.application = application;
        GlobalConfigModule config = application.getGlobalConfigModule();
        // Gson is built before the network stack because the Retrofit converter below takes this
        // same instance.
        GsonBuilder gsonBuilder = new GsonBuilder();
        config.provideGsonConfiguration().configGson(application, gsonBuilder);
        gson = gsonBuilder.create();

        // The 10-second timeouts and the logging interceptor are set before configOkhttp runs, so
        // that hook can change the timeouts, and any interceptors it adds run after
        // RequestInterceptor.
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler(), config.providePrintHttpLogLevel()));
        config.provideOkhttpConfiguration().configOkhttp(application, okHttp);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(okHttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        // configRetrofit runs after the base URL, client and factories are set, so it sees them
        // and may replace the base URL or client before build().
        config.provideRetrofitConfiguration().configRetrofit(application, retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();

        cacheFile = config.provideCacheFile(application);
        io.rx_cache2.internal.RxCache.Builder rxCacheBuilder = new io.rx_cache2.internal.RxCache.Builder();
        io.rx_cache2.internal.RxCache configured = config.provideRxCacheConfiguration().configRxCache(application, rxCacheBuilder);
        // When the config hook returns null, the builder falls back to a cache persisted in
        // cacheFile; a non-null result is used as returned.
        io.rx_cache2.internal.RxCache rxCache = configured != null ? configured : rxCacheBuilder.persistence(cacheFile);

        cacheFactory = config.provideCacheFactory();
        extras = cacheFactory.build(CacheType.EXTRAS);
        // The lambdas capture the Retrofit and cache built above, so every lookup through the
        // repository manager gets those same two instances.
        repositoryManager = new RepositoryManager(() -> retrofit, () -> rxCache, cacheFactory);
        rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        imageLoader = new ImageLoader(config.provideImageLoaderStrategy());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    /**
     * Not stored: each call returns AppManager's static singleton.
     */
    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public File cacheFile() {
        return cacheFile;
    }

    @Override
    public Cache<String, Object> extras() {
        return extras;
    }

    @Override
    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }

    @Override
    public MyRoomDatabase roomDatabase() {
        // Asks MyRoomDatabase.getInstance on every call rather than holding a field.
        return MyRoomDatabase.getInstance(application);
    }

    @Override
    public RxCache getHttpCache() {
        return httpCache;
    }

    @Override
    public void inject(MyApplication application) {
        // MyApplication has no injected fields.
    }

    public static final class Builder {
        private BaseApplication application;

        /**
         * Must be called before build(); otherwise the constructor dereferences a null application
         * and throws NullPointerException.
         */
        public Builder initialize(BaseApplication application) {
            this.application = application;
            return this;
        }

        /**
         * Each call runs the full constructor again, giving a new Gson, HTTP client, Retrofit and
         * caches.
         */
        public AppComponent build() {
            return new AppComponentImpl(application);
        }
    }
}
