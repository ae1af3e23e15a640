package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.UsersArticleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersArticleModelFactory implements Factory<UsersArticleModel> {
  public final Provider<k_2> dataManagerProvider;

  public UsersArticleModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call resolves the provider again and builds a new UsersArticleModel, so successive calls
   * never share a model.
   */
  @Override
  public UsersArticleModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UsersArticleModelFactory create(Provider<k_2> dataManagerProvider) {
    return new UsersArticleModelFactory(dataManagerProvider);
  }

  public static UsersArticleModel newInstance(k_2 dataManager) {
    return new UsersArticleModel(dataManager);
  }
}
