package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.UsersPublisherModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersPublisherModelFactory implements Factory<UsersPublisherModel> {
  public final Provider<k_2> dataManagerProvider;

  public UsersPublisherModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on each call, so every get() yields a separate UsersPublisherModel;
   * nothing is cached here.
   */
  @Override
  public UsersPublisherModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UsersPublisherModelFactory create(Provider<k_2> dataManagerProvider) {
    return new UsersPublisherModelFactory(dataManagerProvider);
  }

  public static UsersPublisherModel newInstance(k_2 dataManager) {
    return new UsersPublisherModel(dataManager);
  }
}
