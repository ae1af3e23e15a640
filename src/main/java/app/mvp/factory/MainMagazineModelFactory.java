/*
 * Creates MainMagazineModel instances for Dagger. get() resolves the IRepositoryManager and Gson
 * providers on each call and delegates construction to newInstance, so this factory caches
 * nothing.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.MainMagazineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMagazineModelFactory implements Factory<MainMagazineModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Provides the Gson passed as the model's second constructor argument.
   */
  public final Provider<Gson> cacheManagerProvider;

  public MainMagazineModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MainMagazineModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  public static MainMagazineModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    return new MainMagazineModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  /**
   * Callers that hold concrete dependencies can build the model here without wrapping them in
   * providers.
   */
  public static MainMagazineModel newInstance(IRepositoryManager dataManager, Gson cacheManager) {
    return new MainMagazineModel(dataManager, cacheManager);
  }
}
