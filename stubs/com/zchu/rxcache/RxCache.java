// Stand-in for z-chu RxCache (not served): caches the values of an Observable under a key; this one
// keeps them in memory only.
package com.zchu.rxcache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxCache {
    private final Map<String, Object> memory;

    private RxCache(final int memoryMax) {
        // Access order, so the least recently used entry goes first once memoryMax is passed.
        memory = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return size() > memoryMax;
            }
        };
    }

    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(final String key, final Type type,
                                                                           final IObservableStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /**
     * Emits the cached value of key, or completes empty when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<CacheResult<T>> load(final String key) {
        return Observable.defer(() -> {
            T data;
            synchronized (memory) {
                data = (T) memory.get(key);
            }
            return data == null ? Observable.<CacheResult<T>>empty()
                    : Observable.just(new CacheResult<>(ResultFrom.Memory, data));
        });
    }

    public <T> void save(String key, T value) {
        synchronized (memory) {
            memory.put(key, value);
        }
    }

    public static final class Builder {
        private int memoryMax = 64;

        /**
         * Here the limit counts entries, not bytes.
         */
        public Builder memoryMax(int memoryMax) {
            this.memoryMax = memoryMax;
            return this;
        }

        public RxCache build() {
            return new RxCache(memoryMax);
        }
    }
}
