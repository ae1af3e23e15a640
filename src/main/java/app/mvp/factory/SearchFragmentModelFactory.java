/*
 * Creates SearchFragmentModel objects for injection. Each get() resolves the stored
 * IRepositoryManager provider and hands the manager to newInstance, which builds a new model.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.SearchFragmentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentModelFactory implements Factory<SearchFragmentModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public SearchFragmentModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchFragmentModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SearchFragmentModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new SearchFragmentModelFactory(dataManagerProvider);
  }

  /**
   * Lets callers that already have an IRepositoryManager construct the model without a Provider;
   * get() uses this same path.
   */
  public static SearchFragmentModel newInstance(IRepositoryManager dataManager) {
    return new SearchFragmentModel(dataManager);
  }
}
