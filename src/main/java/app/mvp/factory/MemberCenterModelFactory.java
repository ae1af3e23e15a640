/*
 * Dagger factory for MemberCenterModel. It keeps the IRepositoryManager provider and, whenever
 * get() is called, resolves it and constructs a new model through newInstance.
 */
package app.mvp.factory;

import com.jess.arms.integration.IRepositoryManager;

import com.quavevex.reading.mvp.model.MemberCenterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCenterModelFactory implements Factory<MemberCenterModel> {
  public final Provider<IRepositoryManager> dataManagerProvider;

  public MemberCenterModelFactory(Provider<IRepositoryManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MemberCenterModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MemberCenterModelFactory create(Provider<IRepositoryManager> dataManagerProvider) {
    return new MemberCenterModelFactory(dataManagerProvider);
  }

  /**
   * The single place where MemberCenterModel is constructed, so get() and direct callers stay in
   * step.
   */
  public static MemberCenterModel newInstance(IRepositoryManager dataManager) {
    return new MemberCenterModel(dataManager);
  }
}
