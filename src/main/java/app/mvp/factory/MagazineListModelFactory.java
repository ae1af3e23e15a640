package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.MagazineListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineListModelFactory implements Factory<MagazineListModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public MagazineListModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Each call resolves both providers again and builds a new model, so no MagazineListModel is
   * shared between calls. The arguments follow the constructor's order.
   */
  @Override
  public MagazineListModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  public static MagazineListModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    return new MagazineListModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  public static MagazineListModel newInstance(k_2 dataManager,
      e_2 cacheManager) {
    return new MagazineListModel(dataManager, cacheManager);
  }
}
