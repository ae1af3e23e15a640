package app.mvp.factory;

import c.j.a.e.k_2;

import com.quavevex.reading.mvp.model.MemberCenterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCenterModelFactory implements Factory<MemberCenterModel> {
  public final Provider<k_2> dataManagerProvider;

  public MemberCenterModelFactory(Provider<k_2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call resolves the provider again and builds a new MemberCenterModel, so successive calls
   * never share a model.
   */
  @Override
  public MemberCenterModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MemberCenterModelFactory create(Provider<k_2> dataManagerProvider) {
    return new MemberCenterModelFactory(dataManagerProvider);
  }

  public static MemberCenterModel newInstance(k_2 dataManager) {
    return new MemberCenterModel(dataManager);
  }
}
