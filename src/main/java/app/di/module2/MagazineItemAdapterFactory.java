/*
 * Provides the magazine item adapter, typed as the raw BaseQuickAdapter, by delegating to
 * MagazineModule.provideMagazineItemAdapter and failing fast on a null result.
 */
package app.di.module2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineItemAdapterFactory implements Factory<BaseQuickAdapter> {
    /**
     * Stateless and input-free, so this single eager instance is what create() always returns.
     */
    public static final MagazineItemAdapterFactory INSTANCE = new MagazineItemAdapterFactory();

    @Override
    public BaseQuickAdapter get() {
        return provideMagazineItemAdapter();
    }

    public static MagazineItemAdapterFactory create() {
        return INSTANCE;
    }

    public static BaseQuickAdapter provideMagazineItemAdapter() {
        return Preconditions.checkNotNull(MagazineModule.provideMagazineItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
