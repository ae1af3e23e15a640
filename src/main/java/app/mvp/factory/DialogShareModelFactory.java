/*
 * Produces DialogShareModel instances on demand. The provider is stored rather than resolved in
 * the constructor, so the IRepositoryManager is only fetched when get() runs, and each get()
 * builds a new model.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.DialogShareModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogShareModelFactory implements Factory<DialogShareModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public DialogShareModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DialogShareModel get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; both just keep the provider for later use.
   */
  public static DialogShareModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new DialogShareModelFactory(dataManagerProvider);
  }

  public static DialogShareModel newInstance(IRepositoryManager dataManager) {
    return new DialogShareModel(dataManager);
  }
}
