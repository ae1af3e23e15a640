/*
 * Supplies a new MainUserModel on each get() by resolving the stored IRepositoryManager provider
 * and passing the result to newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.MainUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUserModelFactory implements Factory<MainUserModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public MainUserModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainUserModel get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Static alternative to the constructor; both only store the provider and resolve nothing until
   * get() runs.
   */
  public static MainUserModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new MainUserModelFactory(dataManagerProvider);
  }

  public static MainUserModel newInstance(IRepositoryManager dataManager) {
    return new MainUserModel(dataManager);
  }
}
