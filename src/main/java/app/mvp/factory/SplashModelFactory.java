package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.SplashModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public SplashModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Each call resolves both providers again and builds a new SplashModel, passing data manager
   * then cache manager in constructor order.
   */
  @Override
  public SplashModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  public static SplashModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    return new SplashModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  public static SplashModel newInstance(k_2 dataManager, e_2 cacheManager) {
    return new SplashModel(dataManager, cacheManager);
  }
}
