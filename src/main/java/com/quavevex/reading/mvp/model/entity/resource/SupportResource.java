/*
 * Extends SimpleResource with a mainColor string and a list of SimpleResourceItem articles, adding
 * plain accessors only; equality still uses BaseResource's key fields.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import java.util.List;

public class SupportResource extends SimpleResource {

    public static final long serialVersionUID = 4006139380373732065L;
    public String mainColor;
    /**
     * Stored as given; null if never set.
     */
    public List<SimpleResourceItem> articles;

    public List<SimpleResourceItem> getArticles() {
        return articles;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setArticles(List<SimpleResourceItem> articles) {
        this.articles = articles;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }
}
