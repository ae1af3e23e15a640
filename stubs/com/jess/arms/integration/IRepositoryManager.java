// Stand-in for MVPArms (not served): hands out Retrofit and RxCache services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
