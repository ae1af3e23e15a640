/*
 * Constructs PublisherModel instances from three injected providers: the repository manager, Gson
 * and MyRoomDatabase. The constructor and create() only store them. Each get() resolves all three
 * afresh and passes them positionally to newInstance, which calls the model's constructor, so two
 * calls produce two distinct model objects.
 */
package app.mvp.factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.PublisherModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherModelFactory implements Factory<PublisherModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public final Provider<Gson> cacheManagerProvider;

  /**
   * Supplies the MyRoomDatabase given to the model as its last argument.
   */
  public final Provider<MyRoomDatabase> databaseProvider;

  public PublisherModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PublisherModel get() {
    return newInstance(dataManagerProvider.get(), cacheManagerProvider.get(), databaseProvider.get());
  }

  public static PublisherModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<Gson> cacheManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new PublisherModelFactory(dataManagerProvider, cacheManagerProvider, databaseProvider);
  }

  /**
   * Swapping the Gson and database arguments would not compile, since their types differ.
   */
  public static PublisherModel newInstance(IRepositoryManager dataManager, Gson cacheManager,
      MyRoomDatabase database) {
    return new PublisherModel(dataManager, cacheManager, database);
  }
}
