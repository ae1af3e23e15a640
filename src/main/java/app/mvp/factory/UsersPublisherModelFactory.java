/*
 * Creates UsersPublisherModel instances for dependency injection. The stored IRepositoryManager
 * provider is resolved only inside get(), which passes the manager to newInstance, so a new model
 * is built on each call.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.UsersPublisherModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersPublisherModelFactory implements Factory<UsersPublisherModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public UsersPublisherModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UsersPublisherModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UsersPublisherModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new UsersPublisherModelFactory(dataManagerProvider);
  }

  /**
   * The only place this factory invokes the UsersPublisherModel constructor; get() calls it, and
   * it is also open to direct callers.
   */
  public static UsersPublisherModel newInstance(IRepositoryManager dataManager) {
    return new UsersPublisherModel(dataManager);
  }
}
