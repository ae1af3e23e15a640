package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;
import c.q.a.g_2;

import com.quavevex.reading.mvp.model.MainHomepageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainHomepageModelFactory implements Factory<MainHomepageModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public final Provider<g_2> httpCacheProvider;

  public MainHomepageModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<g_2> httpCacheProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  /**
   * The three providers are resolved again on every call, so each get() returns a new
   * MainHomepageModel rather than a shared one.
   */
  @Override
  public MainHomepageModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), httpCacheProvider.get());
  }

  public static MainHomepageModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider, Provider<g_2> httpCacheProvider) {
    return new MainHomepageModelFactory(dataManagerProvider, cacheManagerProvider, httpCacheProvider);
  }

  /**
   * Builds the model straight from instances the caller already holds, skipping the providers.
   * Order is data manager, cache manager, http cache.
   */
  public static MainHomepageModel newInstance(k_2 dataManager,
      e_2 cacheManager, g_2 httpCache) {
    return new MainHomepageModel(dataManager, cacheManager, httpCache);
  }
}
