// Stand-in for MVPArms (not served): holds the app's Retrofit, OkHttp and RxCache configuration hooks.
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class ClientModule {
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** @return the RxCache to use, or null to have the framework build one from the builder */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
