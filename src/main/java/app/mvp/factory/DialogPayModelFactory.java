package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.DialogPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogPayModelFactory implements Factory<DialogPayModel> {
  public final Provider<k_2> dataManagerProvider;

  public DialogPayModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Resolves the provider on every call and returns a new DialogPayModel; this factory holds no
   * instance.
   */
  @Override
  public DialogPayModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DialogPayModelFactory create(Provider<k_2> dataManagerProvider) {
    return new DialogPayModelFactory(dataManagerProvider);
  }

  public static DialogPayModel newInstance(k_2 dataManager) {
    return new DialogPayModel(dataManager);
  }
}
