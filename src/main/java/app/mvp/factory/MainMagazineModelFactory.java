package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.MainMagazineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMagazineModelFactory implements Factory<MainMagazineModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public MainMagazineModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Both providers are resolved on every call, so each get() builds a separate MainMagazineModel.
   * The arguments are passed in constructor order.
   */
  @Override
  public MainMagazineModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get());
  }

  public static MainMagazineModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider) {
    return new MainMagazineModelFactory(dataManagerProvider, cacheManagerProvider);
  }

  public static MainMagazineModel newInstance(k_2 dataManager, e_2 cacheManager) {
    return new MainMagazineModel(dataManager, cacheManager);
  }
}
