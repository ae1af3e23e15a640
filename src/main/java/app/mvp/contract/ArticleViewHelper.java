package app.mvp.contract;

import java.util.List;

/**
 * ArticleView 的空实现方法
 */
public final class ArticleViewHelper {

    /**
     * Every hook in this class is an empty static method. None touches the view, so calling them
     * changes nothing.
     */
    public static void onLoadStart(ArticleContract.ArticleView view) {
    }

    /**
     * The List parameters are raw, so element types are not checked at compile time.
     */
    public static void onArticlesLoaded(ArticleContract.ArticleView view, List items) {
    }

    public static void onVideosLoaded(ArticleContract.ArticleView view, List items) {
    }

    public static void onMoreArticlesLoaded(ArticleContract.ArticleView view, List items) {
    }

    public static void onMoreVideosLoaded(ArticleContract.ArticleView view, List items) {
    }

    public static void onLoadEnd(ArticleContract.ArticleView view) {
    }


    public static void onError(ArticleContract.ArticleView view) {
    }

    public static void onRetry(ArticleContract.ArticleView view) {
    }

    public static void onEmpty(ArticleContract.ArticleView view) {
    }

    public static void onRefreshEnd(ArticleContract.ArticleView view) {
    }

    public static void onShowLoading(ArticleContract.ArticleView view) {
    }

    public static void onHideLoading(ArticleContract.ArticleView view) {
    }

    public static void onFinishRefresh(ArticleContract.ArticleView view) {
    }

    public static void onFinishLoadMore(ArticleContract.ArticleView view) {
    }

    public static void onShowEmpty(ArticleContract.ArticleView view) {
    }

    public static void onShowArticles(ArticleContract.ArticleView view, List items) {
    }

    public static void onShowMoreArticles(ArticleContract.ArticleView view, List items) {
    }

    public static void onShowError(ArticleContract.ArticleView view) {
    }

}
