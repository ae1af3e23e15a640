/*
 * Declares an RxCache provider that caches a JSON stream for one day, keyed by a dynamic key plus
 * a group.
 */
package app.api.cache;

import com.google.gson.JsonElement;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKeyGroup;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/** 每日缓存，缓存有效期为一天
 *
 */

public interface DailyCacheWithProvider {
    /**
     * An EvictDynamicKeyGroup set to true drops only the entry for that key and group before
     * reloading.
     */
    @LifeCache(
        duration = 1,
        timeUnit = TimeUnit.DAYS
    )
    Observable<Reply<JsonElement>> load(Observable<JsonElement> observable, DynamicKeyGroup provider, EvictDynamicKeyGroup filter);
}
