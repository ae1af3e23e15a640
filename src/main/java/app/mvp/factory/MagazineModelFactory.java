/*
 * Builds MagazineModel instances for dependency injection from three providers: the repository
 * manager, a Gson instance and the MyRoomDatabase. None of them is resolved in the constructor.
 * get() asks each provider in turn, left to right, and hands the results to newInstance, so every
 * call constructs a fresh model.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.MagazineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineModelFactory implements Factory<MagazineModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public final Provider<Gson> cacheManagerProvider;

  /**
   * Supplies the MyRoomDatabase handed to the model as its third argument.
   */
  public final Provider<MyRoomDatabase> databaseProvider;

  public MagazineModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MagazineModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  public static MagazineModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new MagazineModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  /**
   * Direct construction path that skips the providers, with its arguments in constructor order.
   */
  public static MagazineModel newInstance(IRepositoryManager dataManager, Gson cacheManager,
      MyRoomDatabase database) {
    return new MagazineModel(dataManager, cacheManager, database);
  }
}
