package app.mvp.contract;

import java.util.List;

/**
 * SearchView 的空实现方法
 */
public final class SearchViewHelper {

    /**
     * All hooks here are empty, so calls have no effect.
     */
    public static void onSearchStart(SearchContract.SearchView view) {
    }

    /**
     * Parameters mirror showSearchResult but use raw List types, so element types go unchecked.
     */
    public static void onSearchResult(SearchContract.SearchView view, List publishers, boolean hasMorePublishers, List resources, boolean hasMoreResources) {
    }

    public static void onResourcesLoaded(SearchContract.SearchView view, List resources) {
    }

    public static void onPublishersLoaded(SearchContract.SearchView view, List publishers) {
    }

    public static void onMorePublishersLoaded(SearchContract.SearchView view, List publishers) {
    }

    public static void onMoreResourcesLoaded(SearchContract.SearchView view, List resources) {
    }

    public static void onSearchEnd(SearchContract.SearchView view) {
    }

    public static void onSearchEmpty(SearchContract.SearchView view) {
    }
}
