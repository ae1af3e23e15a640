/*
 * Holds one search response's two counts and two result lists; the fields are public, and the
 * getters and setters read and write them directly, so both routes share the same state.
 */
package com.quavevex.reading.mvp.model.entity.search;

import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import java.util.List;

/**
 * 搜索结果中查到的文章源集合
 *
 */
public class SearchResource {
    public int total;
    public int articleTotal;
    public List<SimplePublisher> stores;
    /**
     * Getters return these list references and setters keep the caller's list as given, with no
     * copy. Nothing here checks total or articleTotal against the list sizes.
     */
    public List<SearchResourceItem> articles;

    public int getArticleTotal() {
        return articleTotal;
    }

    public List<SearchResourceItem> getArticles() {
        return articles;
    }

    public List<SimplePublisher> getStores() {
        return stores;
    }

    public int getTotal() {
        return total;
    }

    public void setArticleTotal(int articleTotal) {
        this.articleTotal = articleTotal;
    }

    public void setArticles(List<SearchResourceItem> articles) {
        this.articles = articles;
    }

    public void setStores(List<SimplePublisher> stores) {
        this.stores = stores;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
