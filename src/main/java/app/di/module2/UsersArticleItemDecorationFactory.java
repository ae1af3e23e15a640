/*
 * Supplies the decoration for the article list: get() resolves the SupportResourceContract view
 * from the provider and hands it to UsersArticleModule.provideItemDecoration, rejecting a null
 * result.
 */
package app.di.module2;

import app.mvp.contract.SupportResourceContract;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersArticleItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    /**
     * Kept as a provider so the view is fetched per get(), not when the factory is built.
     */
    public final Provider<SupportResourceContract.SupportResourceView> provider;

    public UsersArticleItemDecorationFactory(Provider<SupportResourceContract.SupportResourceView> provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerView.ItemDecoration get() {
        // Each call returns a new SpaceItemDecoration with the module's fixed spacing.
        return provideItemDecoration(provider.get());
    }

    public static UsersArticleItemDecorationFactory create(Provider<SupportResourceContract.SupportResourceView> provider) {
        return new UsersArticleItemDecorationFactory(provider);
    }

    public static RecyclerView.ItemDecoration provideItemDecoration(SupportResourceContract.SupportResourceView view) {
        return Preconditions.checkNotNull(UsersArticleModule.provideItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
