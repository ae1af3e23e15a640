/*
 * Extends BaseResource with display data for a resource: author, several image strings, publisher
 * and store references, counts, flags and date-like strings. It adds storage and plain accessors
 * only; equals and hashCode remain those of BaseResource, so the added fields never change
 * equality.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

public class SimpleResource extends BaseResource {
    /**
     * Own serialization version; changing it breaks reading previously serialized instances of
     * this class.
     */
    public static final long serialVersionUID = 3999178911593970046L;

    public String author;
    /**
     * bigCoverImage, smallCoverImage, displayImage and sourceImage sit beside the inherited
     * coverImage and coverImg; each is a separate field with no fallback between them.
     */
    public String bigCoverImage;
    /**
     * followersCount and pubCount are ints, so an unset count reads as 0, the same as a real zero.
     */
    public int followersCount;
    /**
     * Kept as a raw String with no parsing or format check, as are year and issue.
     */
    public String createdAt;
    public String displayImage;
    /**
     * isDislike, isFollow and isNew are ints rather than booleans, defaulting to 0 when unset.
     */
    public int isDislike;
    public int isFollow;
    public int isNew;
    public String issue;
    public String moduleName;
    public String note;
    public int pubCount;
    /**
     * publisher and store share the SimplePublisher type but are independent references; setting
     * one does not touch the other.
     */
    public SimplePublisher publisher;
    public String smallCoverImage;
    public String sourceImage;
    public String sourceName;
    public SimplePublisher store;
    public String subTitle;
    public String year;

    /**
     * Leaves every added field null or 0.
     */
    public SimpleResource() {
    }

    public String getAuthor() {
        return author;
    }

    public String getBigCoverImage() {
        return bigCoverImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getIsDislike() {
        return isDislike;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getIssue() {
        return issue;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNote() {
        return note;
    }

    public int getPubCount() {
        return pubCount;
    }

    public SimplePublisher getPublisher() {
        return publisher;
    }

    public String getSmallCoverImage() {
        return smallCoverImage;
    }

    public String getSourceImage() {
        return sourceImage;
    }

    public String getSourceName() {
        return sourceName;
    }

    public SimplePublisher getStore() {
        return store;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getYear() {
        return year;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigCoverImage(String bigCoverImage) {
        this.bigCoverImage = bigCoverImage;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setIsDislike(int isDislike) {
        this.isDislike = isDislike;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPubCount(int pubCount) {
        this.pubCount = pubCount;
    }

    public void setPublisher(SimplePublisher publisher) {
        this.publisher = publisher;
    }

    public void setSmallCoverImage(String smallCoverImage) {
        this.smallCoverImage = smallCoverImage;
    }

    public void setSourceImage(String sourceImage) {
        this.sourceImage = sourceImage;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Stores the reference as given, so the caller and this object share the same SimplePublisher
     * instance.
     */
    public void setStore(SimplePublisher store) {
        this.store = store;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
