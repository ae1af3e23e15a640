package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.MainUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUserModelFactory implements Factory<MainUserModel> {
  public final Provider<k_2> dataManagerProvider;

  public MainUserModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on each call and returns a new MainUserModel; this factory keeps no
   * instance of its own.
   */
  @Override
  public MainUserModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MainUserModelFactory create(Provider<k_2> dataManagerProvider) {
    return new MainUserModelFactory(dataManagerProvider);
  }

  public static MainUserModel newInstance(k_2 dataManager) {
    return new MainUserModel(dataManager);
  }
}
