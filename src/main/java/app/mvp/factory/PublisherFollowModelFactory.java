/*
 * Yields PublisherFollowModel objects for injection. Construction is deferred to get(), which
 * fetches the IRepositoryManager from its provider at that moment and builds a new model via
 * newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.PublisherFollowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherFollowModelFactory implements Factory<PublisherFollowModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public PublisherFollowModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PublisherFollowModel get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Only wraps the constructor; a null provider passed here fails later, when get() dereferences
   * it.
   */
  public static PublisherFollowModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new PublisherFollowModelFactory(dataManagerProvider);
  }

  public static PublisherFollowModel newInstance(IRepositoryManager dataManager) {
    return new PublisherFollowModel(dataManager);
  }
}
