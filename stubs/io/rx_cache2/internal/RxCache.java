// Stand-in for RxCache (not served): implements provider interfaces with an in-memory cache.
// A provider method takes the loader Observable first, then optional DynamicKey /
// DynamicKeyGroup and EvictProvider arguments; it returns Observable<T> or Observable<Reply<T>>.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictDynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private RxCache(boolean useExpiredDataIfLoaderNotAvailable) {
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
    }

    public <T> T using(Class<T> providers) {
        return providers.cast(Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : provide(method, args)));
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        Object group = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof DynamicKeyGroup) {
                key = ((DynamicKeyGroup) arg).getDynamicKey();
                group = ((DynamicKeyGroup) arg).getGroup();
            } else if (arg instanceof EvictProvider) {
                evict = (EvictProvider) arg;
            }
        }
        String provider = method.getDeclaringClass().getName() + "." + method.getName() + "$";
        String id = provider + key + "$" + group;
        String evictPrefix = evict == null || !evict.evict() ? null
                : evict instanceof EvictDynamicKeyGroup ? id
                : evict instanceof EvictDynamicKey ? provider + key + "$" : provider;
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Type data = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        boolean reply = (data instanceof ParameterizedType ? ((ParameterizedType) data).getRawType() : data) == Reply.class;
        Observable<Object> source = loader;
        return Observable.defer(() -> {
            if (evictPrefix != null) {
                entries.keySet().removeIf(k -> k.startsWith(evictPrefix));
            }
            Entry cached = entries.get(id);
            if (cached != null && cached.expiresAt > System.currentTimeMillis()) {
                // Every cache hit is reported as MEMORY in this stub; the real library also has a
                // PERSISTENCE source, which it reports when an entry is read back from disk.
                return Observable.just(wrap(cached.data, Source.MEMORY, reply));
            }
            return source
                    .map(d -> {
                        long now = System.currentTimeMillis();
                        entries.put(id, new Entry(d, lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis));
                        return wrap(d, Source.CLOUD, reply);
                    })
                    .onErrorResumeNext((Function<Throwable, Observable<Object>>) e ->
                            cached != null && useExpiredDataIfLoaderNotAvailable
                                    ? Observable.just(wrap(cached.data, Source.MEMORY, reply)) : Observable.error(e));
        });
    }

    private static Object wrap(Object data, Source source, boolean reply) {
        return reply ? new Reply<>(data, source) : data;
    }

    private static final class Entry {
        final Object data;
        final long expiresAt;

        Entry(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredData;
            return this;
        }

        /**
         * Builds the cache. The real library keeps its entries under cacheDirectory; this one keeps
         * them in memory for the life of the process.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(useExpiredDataIfLoaderNotAvailable);
        }
    }
}
