/*
 * Assembles MagazineListModel objects for Dagger from two providers, one for IRepositoryManager
 * and one for Gson. Both are resolved only when get() is called and are passed to newInstance in
 * that order.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.MagazineListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineListModelFactory implements Factory<MagazineListModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Supplies the Gson passed as the model's second constructor argument.
   */
  public final Provider<Gson> cacheManagerProvider;

  public MagazineListModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MagazineListModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  public static MagazineListModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider) {
    return new MagazineListModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  /**
   * The argument order must match MagazineListModel's constructor: repository manager first, Gson
   * second.
   */
  public static MagazineListModel newInstance(IRepositoryManager dataManager,
      Gson cacheManager) {
    return new MagazineListModel(dataManager, cacheManager);
  }
}
