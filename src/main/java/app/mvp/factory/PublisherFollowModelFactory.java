package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.PublisherFollowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherFollowModelFactory implements Factory<PublisherFollowModel> {
  public final Provider<k_2> dataManagerProvider;

  public PublisherFollowModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on each call, so every get() yields a separate PublisherFollowModel;
   * nothing is cached here.
   */
  @Override
  public PublisherFollowModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PublisherFollowModelFactory create(Provider<k_2> dataManagerProvider) {
    return new PublisherFollowModelFactory(dataManagerProvider);
  }

  public static PublisherFollowModel newInstance(k_2 dataManager) {
    return new PublisherFollowModel(dataManager);
  }
}
