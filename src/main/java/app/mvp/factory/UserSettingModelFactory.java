/*
 * Dagger factory for UserSettingModel. The constructor stores an IRepositoryManager provider, and
 * get() resolves it and builds a fresh model through newInstance on every call.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.UserSettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingModelFactory implements Factory<UserSettingModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public UserSettingModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserSettingModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UserSettingModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new UserSettingModelFactory(dataManagerProvider);
  }

  /**
   * Bypasses the provider entirely, constructing the model from a manager the caller already
   * holds.
   */
  public static UserSettingModel newInstance(IRepositoryManager dataManager) {
    return new UserSettingModel(dataManager);
  }
}
