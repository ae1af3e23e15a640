/*
 * Hands out the homepage list adapter by delegating to HomepageModule.provideHomepageAdapter; it
 * holds no state, so one static instance is shared.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomepageAdapterFactory implements Factory<SupportQuickAdapter> {
    public static final HomepageAdapterFactory INSTANCE = new HomepageAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        // Nothing is cached here: each call builds a fresh adapter through the module.
        return provideHomepageAdapter();
    }

    public static HomepageAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter provideHomepageAdapter() {
        return Preconditions.checkNotNull(HomepageModule.provideHomepageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
