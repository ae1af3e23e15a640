package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies, so one shared factory is enough. create() always returns INSTANCE, while
 * get() still calls the module method on every call.
 */
public final class SupportAdapterFactory implements Factory<SupportQuickAdapter> {
  public static final SupportAdapterFactory INSTANCE = new SupportAdapterFactory();

  @Override
  public SupportQuickAdapter get() {
    return provideAdapter();
  }

  public static SupportAdapterFactory create() {
    return INSTANCE;
  }

  public static SupportQuickAdapter provideAdapter() {
    SupportQuickAdapter instance =  UsersPublisherModule.provideDislikeAdapter();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
