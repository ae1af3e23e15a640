/*
 * Supplies the magazine list's layout manager by resolving the view through the provider at call
 * time and delegating to MagazineListModule.provideLayoutManager, which yields a two-column grid.
 */
package app.di.module2;

import app.mvp.contract.ResourceListContract;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    public final Provider<ResourceListContract.ResourceListView> provider;

    public MagazineListLayoutManagerFactory(Provider<ResourceListContract.ResourceListView> provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // Each call builds a new GridLayoutManager; a layout manager attached to one RecyclerView
        // cannot be attached to another.
        return provideLayoutManager(provider.get());
    }

    public static MagazineListLayoutManagerFactory create(Provider<ResourceListContract.ResourceListView> provider) {
        return new MagazineListLayoutManagerFactory(provider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(ResourceListContract.ResourceListView view) {
        return Preconditions.checkNotNull(MagazineListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
