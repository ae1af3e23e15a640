// Stand-in for MVPArms (not served): a bounded key-value store.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    interface Factory {
        Cache build(CacheType type);
    }
}
