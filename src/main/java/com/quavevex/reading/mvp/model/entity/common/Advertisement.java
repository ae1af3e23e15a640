/*
 * Holds one advertisement as plain mutable string fields: an id, a title, two image references,
 * three separate link targets and a publication date. Each field has a getter and a setter, and
 * none of them validates or derives anything. The class is Serializable, so a whole instance can
 * be written to an object stream and read back.
 */
package com.quavevex.reading.mvp.model.entity.common;

import java.io.Serializable;

public class Advertisement implements Serializable {
    /**
     * Fixed stream version, so reading serialized data does not depend on a computed one; renaming
     * or retyping fields can still break data written earlier.
     */
    public static final long serialVersionUID = 3207840705674711655L;

    public String id;
    public String title;
    public String coverPath;
    public String coverImage;
    /**
     * Three link fields sit side by side; nothing here picks which one applies or requires any of
     * them to be set.
     */
    public String webUrl;
    public String appUrl;
    public String miniappUrl;
    /**
     * The date is kept as raw text and is never parsed.
     */
    public String pubDate;

    public String getAppUrl() {
        return this.appUrl;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public String getId() {
        return this.id;
    }

    public String getMiniappUrl() {
        return this.miniappUrl;
    }

    public String getPubDate() {
        return this.pubDate;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiniappUrl(String miniappUrl) {
        this.miniappUrl = miniappUrl;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
