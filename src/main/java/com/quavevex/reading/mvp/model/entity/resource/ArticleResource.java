/*
 * Extends SimpleResourceItem with a publisher, a MagazineResource, a nested list of
 * SimpleResourceItem entries and an int freeCount. Equality and hashing come from BaseResource, so
 * none of these added fields affect equals or hashCode.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import java.util.List;

public class ArticleResource extends SimpleResourceItem {
    public SimplePublisher publisher;
    public MagazineResource resource;
    /**
     * Holds elements of the parent type, so one entry can carry further entries; setArticles
     * stores the list reference as given.
     */
    public List<SimpleResourceItem> articles;
    public int freeCount;

    public List<SimpleResourceItem> getArticles() {
        return articles;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public SimplePublisher getPublisher() {
        return publisher;
    }

    public MagazineResource getResource() {
        return resource;
    }

    public void setArticles(List<SimpleResourceItem> articles) {
        this.articles = articles;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setPublisher(SimplePublisher publisher) {
        this.publisher = publisher;
    }

    public void setResource(MagazineResource resource) {
        this.resource = resource;
    }
}
