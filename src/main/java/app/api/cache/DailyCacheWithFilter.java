/*
 * Declares an RxCache provider that caches a JSON stream per dynamic key for one day.
 */
package app.api.cache;

import com.google.gson.JsonElement;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 每日缓存，缓存有效期为一天
 */

public interface DailyCacheWithFilter {
    /**
     * The observable passed in is fetched on a miss or expiry; an EvictDynamicKey set to true
     * drops that key's entry first.
     */
    @LifeCache(
        duration = 1,
        timeUnit = TimeUnit.DAYS
    )
    Observable<Reply<JsonElement>> load(Observable<JsonElement> observable,DynamicKey json, EvictDynamicKey filter);
}
