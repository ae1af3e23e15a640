// Stand-in for z-chu RxCache (not served): where a CacheResult came from.
package com.zchu.rxcache.data;

public enum ResultFrom {
    Remote, Memory
}
