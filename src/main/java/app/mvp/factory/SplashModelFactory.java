/*
 * Supplies SplashModel instances for Dagger by keeping an IRepositoryManager provider and a Gson
 * provider. It resolves both on each get() call and forwards them to newInstance, repository
 * manager first.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.SplashModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Yields the Gson passed as the model's second argument.
   */
  public final Provider<Gson> cacheManagerProvider;

  public SplashModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SplashModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Same effect as the constructor: the providers are stored, not resolved, so nothing is created
   * until get() runs.
   */
  public static SplashModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    return new SplashModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  public static SplashModel newInstance(IRepositoryManager dataManager, Gson cacheManager) {
    return new SplashModel(dataManager, cacheManager);
  }
}
