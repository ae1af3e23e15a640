/*
 * One column of a magazine, made of a label and the article entries listed under it. It implements
 * Serializable, and serializing it succeeds only if the list and its elements are serializable
 * too.
 */
package com.quavevex.reading.mvp.model.entity.magazine;

import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.io.Serializable;
import java.util.List;

public class MagazineResourceItem implements Serializable {
    public String column;
    public List<SupportResourceItem> articles;

    public List<SupportResourceItem> getArticles() {
        return this.articles;
    }

    public String getColumn() {
        return this.column;
    }

    public void setArticles(List<SupportResourceItem> articles) {
        this.articles = articles;
    }

    public void setColumn(String column) {
        this.column = column;
    }
}
