/*
 * A Room row in read_article that stores one scroll offset per article, keyed by the article id.
 * Saving again under the same id targets the same primary key, so each article holds at most one
 * stored position.
 */
package com.quavevex.reading.mvp.model.entity.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "read_article")
public class ReadArticle {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "article_id")
    public String articleId;

    @ColumnInfo(name = "scroll_y")
    public int scrollY;

    /**
     * Room builds rows through this no-argument constructor and then fills the public fields.
     */
    public ReadArticle() {
    }

    @Ignore
    public ReadArticle(@NonNull String articleId, int scrollY) {
        this.articleId = articleId;
        this.scrollY = scrollY;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
