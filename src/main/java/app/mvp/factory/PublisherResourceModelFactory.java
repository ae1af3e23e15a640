/*
 * Makes PublisherResourceModel instances for Dagger by holding an IRepositoryManager provider. On
 * every get(), it resolves the provider and passes the manager to newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.PublisherResourceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherResourceModelFactory implements Factory<PublisherResourceModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public PublisherResourceModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PublisherResourceModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PublisherResourceModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new PublisherResourceModelFactory(dataManagerProvider);
  }

  /**
   * Builds the model directly from a resolved manager; get() relies on this method, so it is the
   * one constructor call to keep in sync.
   */
  public static PublisherResourceModel newInstance(IRepositoryManager dataManager) {
    return new PublisherResourceModel(dataManager);
  }
}
