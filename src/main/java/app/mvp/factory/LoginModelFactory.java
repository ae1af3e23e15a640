package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  public final Provider<k_2> dataManagerProvider;

  public LoginModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on every call and returns a new LoginModel each time; this factory holds
   * no instance.
   */
  @Override
  public LoginModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LoginModelFactory create(Provider<k_2> dataManagerProvider) {
    return new LoginModelFactory(dataManagerProvider);
  }

  public static LoginModel newInstance(k_2 dataManager) {
    return new LoginModel(dataManager);
  }
}
