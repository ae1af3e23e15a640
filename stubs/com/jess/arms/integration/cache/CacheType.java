// Stand-in for MVPArms (not served): what a cache holds, with its maximum number of entries.
package com.jess.arms.integration.cache;

public enum CacheType {
    RETROFIT_SERVICE_CACHE(150), CACHE_SERVICE_CACHE(150), EXTRAS(500), ACTIVITY_CACHE(80), FRAGMENT_CACHE(80);

    public final int size;

    CacheType(int size) {
        this.size = size;
    }
}
