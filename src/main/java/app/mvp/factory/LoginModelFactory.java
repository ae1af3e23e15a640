/*
 * Creates a LoginModel on each get() call by resolving the injected IRepositoryManager provider
 * and delegating to newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public LoginModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new LoginModelFactory(dataManagerProvider);
  }

  /**
   * Shared construction path: get() routes through here, so a change to LoginModel's constructor
   * needs editing only in this method.
   */
  public static LoginModel newInstance(IRepositoryManager dataManager) {
    return new LoginModel(dataManager);
  }
}
