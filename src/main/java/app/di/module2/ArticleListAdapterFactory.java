/*
 * Supplies the article-list adapter by calling UsersArticleModule.provideArticleListAdapter and
 * rejecting a null result; one shared stateless instance serves every request.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleListAdapterFactory implements Factory<SupportQuickAdapter> {
    /**
     * Built eagerly and never replaced, so create() hands out this same object every time.
     */
    public static final ArticleListAdapterFactory INSTANCE = new ArticleListAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        return provideArticleListAdapter();
    }

    public static ArticleListAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter provideArticleListAdapter() {
        return Preconditions.checkNotNull(UsersArticleModule.provideArticleListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
