package app.mvp.factory;

import c.f.b.e_2;
import c.j.a.e.k_2;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.PublisherModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherModelFactory implements Factory<PublisherModel> {
  public final Provider<k_2> dataManagerProvider;

  public final Provider<e_2> cacheManagerProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public PublisherModelFactory(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * All three providers are resolved on every call, so each get() builds a new PublisherModel from
   * the instances they supply at that moment.
   */
  @Override
  public PublisherModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  public static PublisherModelFactory create(Provider<k_2> dataManagerProvider,
      Provider<e_2> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new PublisherModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  /**
   * Argument order must match the PublisherModel constructor: data manager, cache manager, then
   * database; callers with ready instances can skip the providers.
   */
  public static PublisherModel newInstance(k_2 dataManager, e_2 cacheManager,
      MyRoomDatabase database) {
    return new PublisherModel(dataManager, cacheManager, database);
  }
}
