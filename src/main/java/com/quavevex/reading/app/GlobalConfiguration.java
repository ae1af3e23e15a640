/*
 * Supplies the app-wide network, image-loading and lifecycle settings through the framework's
 * config module hooks. applyOptions fills the global builder with the API base URL, the HTTP
 * handler, the error listener, and the Gson, OkHttp and cache settings. The three inject methods
 * each add one lifecycle observer: one for the application, one for activities and one for
 * fragments.
 */
package com.quavevex.reading.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.base.ActivityLogger;
import app.base.ApiInterceptor;
import app.base.AppInitializer;
import app.base.FragmentLogger;
import app.base.ResponseErrorHandler;
import app.imageloader.ImageLoaderStrategy;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.progressmanager.ProgressManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL can be overridden by a JVM system property; without that property the
        // built-in default is used.
        builder.baseurl(System.getProperty("reading.api.url", "https://www.appservice.example"))
                .imageLoaderStrategy(new ImageLoaderStrategy())
                .globalHttpHandler(new ApiInterceptor(context))
                .responseErrorListener(new ResponseErrorHandler())
                .gsonConfiguration((AppModule.GsonConfiguration) (context1, builder1) -> {
                    // Null fields are written out rather than dropped, and maps with non-string
                    // keys are serialized as arrays of key and value entries instead of through
                    // the keys' toString.
                    builder1.serializeNulls().enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((ClientModule.RetrofitConfiguration) (context1, builder1) -> {
                })
                .okhttpConfiguration((ClientModule.OkhttpConfiguration) (context1, builder1) -> {
                    builder1.writeTimeout(10L, TimeUnit.SECONDS);
                    // Both managers are registered on this same builder, so the client built from
                    // it carries their hooks.
                    ProgressManager.getInstance().with(builder1);
                    RetrofitUrlManager.getInstance().with(builder1);
                })
                .rxCacheConfiguration((context1, configBuilder) -> {
                    // Cached data past its lifetime is still served when the loader cannot provide
                    // fresh data.
                    configBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLogger());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLogger());
    }
}
