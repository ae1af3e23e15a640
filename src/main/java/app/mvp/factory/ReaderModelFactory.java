/*
 * Provides ReaderModel instances wired with a repository manager, a Gson instance and
 * MyRoomDatabase. The three providers are captured unresolved. get() asks each one for its
 * instance at call time and constructs a new ReaderModel through newInstance, so repeated
 * injections each receive their own model.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.ReaderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderModelFactory implements Factory<ReaderModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Supplies the Gson used as the model's second constructor argument.
   */
  public final Provider<Gson> cacheManagerProvider;

  public final Provider<MyRoomDatabase> databaseProvider;

  public ReaderModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReaderModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers must follow the field order: repository
   * manager, Gson, database.
   */
  public static ReaderModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new ReaderModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  public static ReaderModel newInstance(IRepositoryManager dataManager, Gson cacheManager,
      MyRoomDatabase database) {
    return new ReaderModel(dataManager, cacheManager, database);
  }
}
