package app.mvp.contract;

import java.util.List;

/**
 * SearchView 的空实现方法
 */
public final class SearchViewHelper {

    /**
     * All hooks here are empty, so calls have no effect.
     */
    public static void onLoadMoreComplete(SearchContract.SearchView view) {
    }

    /**
     * Parameters mirror showSearchResult but use raw List types, so element types go unchecked.
     */
    public static void showSearchResult(SearchContract.SearchView view, List publishers, boolean hasMorePublishers, List resources, boolean hasMoreResources) {
    }

    public static void showResources(SearchContract.SearchView view, List resources) {
    }

    public static void showPublishers(SearchContract.SearchView view, List publishers) {
    }

    public static void showMorePublishers(SearchContract.SearchView view, List publishers) {
    }

    public static void showMoreResources(SearchContract.SearchView view, List resources) {
    }

    public static void onLoadMoreEnd(SearchContract.SearchView view) {
    }

    public static void onLoadMoreFail(SearchContract.SearchView view) {
    }
}
