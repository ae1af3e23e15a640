// Stand-in for MVPArms (not served): creates each Retrofit / RxCache service once and reuses it.
package com.jess.arms.integration;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import dagger.Lazy;
import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> retrofit;
    private final Lazy<RxCache> rxCache;
    private final Cache<String, Object> retrofitServices;
    private final Cache<String, Object> cacheServices;

    public RepositoryManager(Lazy<Retrofit> retrofit, Lazy<RxCache> rxCache, Cache.Factory cacheFactory) {
        this.retrofit = retrofit;
        this.rxCache = rxCache;
        this.retrofitServices = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
        this.cacheServices = cacheFactory.build(CacheType.CACHE_SERVICE_CACHE);
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T instance = service.cast(retrofitServices.get(service.getCanonicalName()));
        if (instance == null) {
            instance = retrofit.get().create(service);
            retrofitServices.put(service.getCanonicalName(), instance);
        }
        return instance;
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        T instance = cache.cast(cacheServices.get(cache.getCanonicalName()));
        if (instance == null) {
            instance = rxCache.get().using(cache);
            cacheServices.put(cache.getCanonicalName(), instance);
        }
        return instance;
    }
}
