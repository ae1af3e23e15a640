// Stand-in for MVPArms (not served): the app-wide objects every screen component depends on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    File cacheFile();

    /** App-wide store for anything; keys from IntelligentCache.getKeyOfKeep are never evicted. */
    Cache<String, Object> extras();

    Cache.Factory cacheFactory();
}
