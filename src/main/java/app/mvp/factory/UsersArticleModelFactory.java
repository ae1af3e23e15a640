/*
 * Produces a new UsersArticleModel for each get() call. It resolves the IRepositoryManager
 * provider at that point and delegates construction to newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.UsersArticleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersArticleModelFactory implements Factory<UsersArticleModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public UsersArticleModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UsersArticleModel get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; resolving the provider is deferred until get()
   * runs.
   */
  public static UsersArticleModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new UsersArticleModelFactory(dataManagerProvider);
  }

  public static UsersArticleModel newInstance(IRepositoryManager dataManager) {
    return new UsersArticleModel(dataManager);
  }
}
