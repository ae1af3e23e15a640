package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.ReaderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderModelFactory implements Factory<ReaderModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public ReaderModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call resolves all three providers and builds a new ReaderModel, so readers obtained
   * through separate get() calls never share a model.
   */
  @Override
  public ReaderModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  public static ReaderModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new ReaderModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  /**
   * Argument order must match the ReaderModel constructor: data manager, cache manager, then
   * database. Callers holding instances can bypass the providers.
   */
  public static ReaderModel newInstance(k_2 dataManager, e_2 cacheManager,
      MyRoomDatabase database) {
    return new ReaderModel(dataManager, cacheManager, database);
  }
}
