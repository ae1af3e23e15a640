package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.PublisherResourceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherResourceModelFactory implements Factory<PublisherResourceModel> {
  public final Provider<k_2> dataManagerProvider;

  public PublisherResourceModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call resolves the provider again and constructs a new PublisherResourceModel, so no two
   * calls return the same model instance.
   */
  @Override
  public PublisherResourceModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PublisherResourceModelFactory create(Provider<k_2> dataManagerProvider) {
    return new PublisherResourceModelFactory(dataManagerProvider);
  }

  public static PublisherResourceModel newInstance(k_2 dataManager) {
    return new PublisherResourceModel(dataManager);
  }
}
