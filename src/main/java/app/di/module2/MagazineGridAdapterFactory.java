/*
 * Supplies the magazine grid adapter from MagazineListModule.provideMagazineGridAdapter, rejecting
 * null; it needs no inputs, so one eager shared instance serves all callers.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineGridAdapterFactory implements Factory<SupportQuickAdapter> {
    public static final MagazineGridAdapterFactory INSTANCE = new MagazineGridAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        // Each call constructs a new MagazineGridAdapter through the module.
        return provideMagazineGridAdapter();
    }

    public static MagazineGridAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter provideMagazineGridAdapter() {
        return Preconditions.checkNotNull(MagazineListModule.provideMagazineGridAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
