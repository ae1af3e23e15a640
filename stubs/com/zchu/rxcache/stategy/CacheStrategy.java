// Stand-in for z-chu RxCache (not served): the strategies callers pick from.
package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;

import java.lang.reflect.Type;

import io.reactivex.Observable;

public final class CacheStrategy {

    /**
     * The source first; each value it emits is cached. When the source fails, the cached value is
     * emitted instead, and the error only passes on when nothing is cached.
     */
    public static IObservableStrategy firstRemote() {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return source.map(data -> {
                    rxCache.save(key, data);
                    return new CacheResult<>(ResultFrom.Remote, data);
                }).onErrorResumeNext((Throwable e) -> rxCache.<T>load(key).switchIfEmpty(Observable.error(e)));
            }
        };
    }
}
