package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.UserSettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingModelFactory implements Factory<UserSettingModel> {
  public final Provider<k_2> dataManagerProvider;

  public UserSettingModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on each call and returns a new UserSettingModel; this factory keeps no
   * instance.
   */
  @Override
  public UserSettingModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UserSettingModelFactory create(Provider<k_2> dataManagerProvider) {
    return new UserSettingModelFactory(dataManagerProvider);
  }

  public static UserSettingModel newInstance(k_2 dataManager) {
    return new UserSettingModel(dataManager);
  }
}
