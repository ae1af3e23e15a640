package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.DialogShareModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogShareModelFactory implements Factory<DialogShareModel> {
  public final Provider<k_2> dataManagerProvider;

  public DialogShareModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call resolves the provider again and builds a new DialogShareModel, so no instance is
   * shared.
   */
  @Override
  public DialogShareModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DialogShareModelFactory create(Provider<k_2> dataManagerProvider) {
    return new DialogShareModelFactory(dataManagerProvider);
  }

  public static DialogShareModel newInstance(k_2 dataManager) {
    return new DialogShareModel(dataManager);
  }
}
