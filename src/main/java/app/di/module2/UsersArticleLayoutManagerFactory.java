/*
 * Supplies the article list's layout manager by resolving the SupportResourceContract view at call
 * time and delegating to UsersArticleModule.provideLayoutManager, which builds a
 * LinearLayoutManager and must not return null.
 */
package app.di.module2;

import app.mvp.contract.SupportResourceContract;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersArticleLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    public final Provider<SupportResourceContract.SupportResourceView> provider;

    public UsersArticleLayoutManagerFactory(Provider<SupportResourceContract.SupportResourceView> provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // A new LinearLayoutManager each call; an instance already attached to one RecyclerView
        // cannot be attached to another.
        return provideLayoutManager(provider.get());
    }

    public static UsersArticleLayoutManagerFactory create(Provider<SupportResourceContract.SupportResourceView> provider) {
        return new UsersArticleLayoutManagerFactory(provider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(SupportResourceContract.SupportResourceView view) {
        return Preconditions.checkNotNull(UsersArticleModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
