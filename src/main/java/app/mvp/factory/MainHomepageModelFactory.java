/*
 * Produces MainHomepageModel objects from three injected providers: IRepositoryManager, Gson and
 * an RxCache. Each get() resolves all three at that moment, in declaration order, and forwards
 * them to newInstance. The model therefore receives whatever instances the providers hand out on
 * that call.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.zchu.rxcache.RxCache;

import com.quavevex.reading.mvp.model.MainHomepageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainHomepageModelFactory implements Factory<MainHomepageModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public final Provider<Gson> cacheManagerProvider;

  /**
   * Supplies the RxCache that newInstance passes as the model's third constructor argument.
   */
  public final Provider<RxCache> httpCacheProvider;

  public MainHomepageModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<RxCache> httpCacheProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public MainHomepageModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), httpCacheProvider.get());
  }

  /**
   * Mirrors the constructor exactly; the three providers must be given in the same order as the
   * fields.
   */
  public static MainHomepageModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider, Provider<RxCache> httpCacheProvider) {
    return new MainHomepageModelFactory(dataManagerProvider, cacheManagerProvider, httpCacheProvider);
  }

  public static MainHomepageModel newInstance(IRepositoryManager dataManager,
      Gson cacheManager, RxCache httpCache) {
    return new MainHomepageModel(dataManager, cacheManager, httpCache);
  }
}
