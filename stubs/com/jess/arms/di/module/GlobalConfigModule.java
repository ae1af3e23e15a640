// Stand-in for MVPArms (not served): the options a ConfigModule sets, read back by the app component.
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

public final class GlobalConfigModule {
    private HttpUrl baseUrl;
    private BaseImageLoaderStrategy imageLoaderStrategy;
    private GlobalHttpHandler globalHttpHandler;
    private ResponseErrorListener responseErrorListener;
    private AppModule.GsonConfiguration gsonConfiguration;
    private ClientModule.RetrofitConfiguration retrofitConfiguration;
    private ClientModule.OkhttpConfiguration okhttpConfiguration;
    private ClientModule.RxCacheConfiguration rxCacheConfiguration;
    private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

    private GlobalConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns null when no base URL was set. MVPArms's GlobalConfigModule falls back to a built-in
     * default URL instead.
     */
    public HttpUrl provideBaseUrl() {
        return baseUrl;
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return imageLoaderStrategy;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return globalHttpHandler;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return responseErrorListener;
    }

    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return gsonConfiguration;
    }

    public ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return retrofitConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return okhttpConfiguration;
    }

    public ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return rxCacheConfiguration;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return printHttpLogLevel;
    }

    /**
     * Always the internal cache directory in this stub, with no builder option to change it.
     * MVPArms lets the builder set a cache file and otherwise prefers external storage when it is
     * mounted.
     */
    public File provideCacheFile(Application application) {
        return application.getCacheDir();
    }

    public Cache.Factory provideCacheFactory() {
        return type -> new IntelligentCache<>(type.size);
    }

    public static final class Builder {
        private final GlobalConfigModule module = new GlobalConfigModule();

        private Builder() {
        }

        /**
         * Here HttpUrl.get throws IllegalArgumentException for a malformed URL. MVPArms rejects an
         * empty string with a NullPointerException and parses the rest.
         */
        public Builder baseurl(String baseUrl) {
            module.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            module.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            module.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) {
            module.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            module.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            module.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            module.rxCacheConfiguration = configuration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            module.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigModule build() {
            return module;
        }
    }
}
