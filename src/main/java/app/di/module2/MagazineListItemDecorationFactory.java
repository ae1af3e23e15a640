/*
 * Supplies the item decoration for the magazine list: get() takes the ResourceListContract view
 * from the stored provider and passes it to MagazineListModule.provideItemDecoration, which must
 * not return null.
 */
package app.di.module2;

import app.mvp.contract.ResourceListContract;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineListItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    /**
     * Looked up only in get(), so the view need not exist when the factory is built.
     */
    public final Provider<ResourceListContract.ResourceListView> provider;

    public MagazineListItemDecorationFactory(Provider<ResourceListContract.ResourceListView> provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerView.ItemDecoration get() {
        return provideItemDecoration(provider.get());
    }

    public static MagazineListItemDecorationFactory create(Provider<ResourceListContract.ResourceListView> provider) {
        // A new factory per call, since each one wraps its own provider.
        return new MagazineListItemDecorationFactory(provider);
    }

    public static RecyclerView.ItemDecoration provideItemDecoration(ResourceListContract.ResourceListView view) {
        return Preconditions.checkNotNull(MagazineListModule.provideItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
