/*
 * Extends BaseResource with article-level data: ids, dates, authorship, grouping and ordering
 * numbers, text fields and per-user flags. It stores and exposes these values only; equality and
 * hashing still come from BaseResource, and this class is itself the base of ArticleResource and
 * SupportResourceItem.
 */
package com.quavevex.reading.mvp.model.entity.resource;

public class SimpleResourceItem extends BaseResource {

    /**
     * Own serialization version; changing it breaks reading instances serialized under the current
     * value.
     */
    public static final long serialVersionUID = -227655582434078312L;

    /**
     * articleId is a separate field from the inherited id and resourceId, and nothing here keeps
     * them in step.
     */
    public String articleId;
    /**
     * articlePubDate, pubDate and createdAt are raw Strings with no parsing or format check.
     */
    public String articlePubDate;
    /**
     * articleType is independent of the inherited resourceType and templateType; only templateType
     * feeds getItemType.
     */
    public int articleType;
    public String author;
    public String category;
    public String column;
    public String columnId;
    public String createdAt;
    /**
     * The name druation is part of the getter and setter names, so renaming the field means
     * renaming getDruation and setDruation and every call to them.
     */
    public String druation;
    /**
     * group, index and orderNumber are plain ints with no range check; unset, they all read as 0.
     */
    public int group;
    public int index;
    public String intro;
    /**
     * isFav, isLike and isRead are ints defaulting to 0, not booleans, so any nonzero value passes
     * through unchanged.
     */
    public int isFav;
    public int isLike;
    public int isRead;
    public int orderNumber;
    public String pubDate;
    public String sourceName;
    public String subTitle;
    public String summary;
    public String title;
    /**
     * visitDay and visitTime are stored as two separate raw Strings.
     */
    public String visitDay;
    public String visitTime;

    /**
     * Leaves every added field null or 0.
     */
    public SimpleResourceItem() {
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticlePubDate() {
        return articlePubDate;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getColumn() {
        return column;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDruation() {
        return druation;
    }

    public int getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsFav() {
        return isFav;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getVisitDay() {
        return visitDay;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticlePubDate(String articlePubDate) {
        this.articlePubDate = articlePubDate;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDruation(String druation) {
        this.druation = druation;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitDay(String visitDay) {
        this.visitDay = visitDay;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }


}
