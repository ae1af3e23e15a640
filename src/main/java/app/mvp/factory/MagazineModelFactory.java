package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.MagazineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineModelFactory implements Factory<MagazineModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public MagazineModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * All three providers are resolved on every call, so each get() builds a new MagazineModel from
   * whatever instances the providers supply at that moment.
   */
  @Override
  public MagazineModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  public static MagazineModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new MagazineModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  /**
   * Argument order must match the MagazineModel constructor: data manager, cache manager, then
   * database.
   */
  public static MagazineModel newInstance(k_2 dataManager, e_2 cacheManager,
      MyRoomDatabase database) {
    return new MagazineModel(dataManager, cacheManager, database);
  }
}
