/*
 * Supplies the search publisher adapter through SearchModule.providePublisherAdapter, throwing
 * NullPointerException if it returns null; with no inputs, one eager shared instance is enough.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPublisherAdapterFactory implements Factory<SupportQuickAdapter> {
    public static final SearchPublisherAdapterFactory INSTANCE = new SearchPublisherAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        // Builds a new SearchPublisherAdapter each time it is called.
        return providePublisherAdapter();
    }

    public static SearchPublisherAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter providePublisherAdapter() {
        return Preconditions.checkNotNull(SearchModule.providePublisherAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
