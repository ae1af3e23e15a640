/*
 * Declares an RxCache provider that caches a single JSON stream, with no dynamic key, for thirty
 * days.
 */
package app.api.cache;

import com.google.gson.JsonElement;

import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public interface MonthlyCache {
    /**
     * An EvictProvider set to true clears the cached entry and refetches it.
     */
    @LifeCache(
        duration = 30,
        timeUnit = TimeUnit.DAYS
    )
    Observable<Reply<JsonElement>> load(Observable<JsonElement> observable, EvictProvider provider);
}
