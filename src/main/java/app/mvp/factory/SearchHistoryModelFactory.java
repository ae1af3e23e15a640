/*
 * Builds SearchHistoryModel instances from two providers, the repository manager and
 * MyRoomDatabase. Neither is resolved until get(), which fetches both and passes them in that
 * order to newInstance, constructing a new model each time.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.SearchHistoryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryModelFactory implements Factory<SearchHistoryModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  /**
   * Supplies the MyRoomDatabase that becomes the model's second constructor argument.
   */
  public final Provider<MyRoomDatabase> databaseProvider;

  public SearchHistoryModelFactory(Provider<IRepositoryManager> dataManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchHistoryModel get() {
    return newInstance(dataManagerProvider.get(), databaseProvider.get());
  }

  public static SearchHistoryModelFactory create(Provider<IRepositoryManager> dataManagerProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    return new SearchHistoryModelFactory(dataManagerProvider, databaseProvider);
  }

  /**
   * Construction point shared by get() and by direct callers.
   */
  public static SearchHistoryModel newInstance(IRepositoryManager dataManager, MyRoomDatabase database) {
    return new SearchHistoryModel(dataManager, database);
  }
}
