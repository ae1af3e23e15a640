/*
 * Supplies the search history adapter by calling SearchHistoryModule.provideHistoryAdapter and
 * rejecting a null result; it needs no inputs, so create() always returns the one eager instance.
 */
package app.di.module2;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryAdapterFactory implements Factory<SupportQuickAdapter> {
    public static final SearchHistoryAdapterFactory INSTANCE = new SearchHistoryAdapterFactory();

    @Override
    public SupportQuickAdapter get() {
        // No memoizing: every call constructs a new SearchHistoryAdapter.
        return provideHistoryAdapter();
    }

    public static SearchHistoryAdapterFactory create() {
        return INSTANCE;
    }

    public static SupportQuickAdapter provideHistoryAdapter() {
        return Preconditions.checkNotNull(SearchHistoryModule.provideHistoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
