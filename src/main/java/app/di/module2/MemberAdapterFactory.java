package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dependency-free, so create() always returns the shared INSTANCE. Each get() calls
 * UsersPublisherModule.provideLikeAdapter afresh.
 */
public final class MemberAdapterFactory implements Factory<SupportQuickAdapter> {
  public static final MemberAdapterFactory INSTANCE = new MemberAdapterFactory();

  @Override
  public SupportQuickAdapter get() {
    return provideAdapter();
  }

  public static MemberAdapterFactory create() {
    return INSTANCE;
  }

  public static SupportQuickAdapter provideAdapter() {
    SupportQuickAdapter instance =  UsersPublisherModule.provideLikeAdapter();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
