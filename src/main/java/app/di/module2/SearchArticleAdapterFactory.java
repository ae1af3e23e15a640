/*
 * Supplies the article adapter used by search by calling SearchModule.provideArticleAdapter and
 * rejecting a null result; being stateless, it is shared as one eager instance.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchArticleAdapterFactory implements Factory<SupportQuickAdapter> {
    public static final SearchArticleAdapterFactory INSTANCE = new SearchArticleAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        // Returns a new SearchArticleAdapter on every call.
        return provideArticleAdapter();
    }

    public static SearchArticleAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter provideArticleAdapter() {
        return Preconditions.checkNotNull(SearchModule.provideArticleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
