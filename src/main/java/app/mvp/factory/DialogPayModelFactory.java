/*
 * Builds DialogPayModel objects for Dagger. get() asks the stored provider for an
 * IRepositoryManager at call time and passes it to newInstance, which constructs a new model on
 * every call.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.DialogPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogPayModelFactory implements Factory<DialogPayModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public DialogPayModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DialogPayModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DialogPayModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new DialogPayModelFactory(dataManagerProvider);
  }

  /**
   * Usable without any Provider when the repository manager is already at hand, and get() itself
   * goes through this method.
   */
  public static DialogPayModel newInstance(IRepositoryManager dataManager) {
    return new DialogPayModel(dataManager);
  }
}
