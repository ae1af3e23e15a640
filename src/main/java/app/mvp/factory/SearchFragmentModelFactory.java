package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.SearchFragmentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentModelFactory implements Factory<SearchFragmentModel> {
  public final Provider<k_2> dataManagerProvider;

  public SearchFragmentModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on every call and returns a new SearchFragmentModel; this factory itself
   * holds no model instance.
   */
  @Override
  public SearchFragmentModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SearchFragmentModelFactory create(Provider<k_2> dataManagerProvider) {
    return new SearchFragmentModelFactory(dataManagerProvider);
  }

  public static SearchFragmentModel newInstance(k_2 dataManager) {
    return new SearchFragmentModel(dataManager);
  }
}
