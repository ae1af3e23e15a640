// Stand-in for z-chu RxCache (not served): a value and the source it came from.
package com.zchu.rxcache.data;

import io.reactivex.functions.Function;

public class CacheResult<T> {
    private final ResultFrom from;
    private final T data;

    public CacheResult(ResultFrom from, T data) {
        this.from = from;
        this.data = data;
    }

    public ResultFrom getFrom() {
        return from;
    }

    public T getData() {
        return data;
    }

    public static class MapFunc<T> implements Function<CacheResult<T>, T> {
        @Override
        public T apply(CacheResult<T> result) {
            return result.getData();
        }
    }
}
