/*
 * Extends BasePublisher with display fields: head, cover and bottom images, a main colour, a
 * linked resource, the head image's width and height, and new and push flags.
 * Publisher.makePublisher and Publisher.updatePublisher read these values into the database row.
 * Equality additionally requires a matching resourceId, while the hash is still inherited from
 * BasePublisher and depends on storeId alone.
 */
package com.quavevex.reading.mvp.model.entity.publisher;

public class SimplePublisher extends BasePublisher {
    public static final long serialVersionUID = 5513707781728149351L;

    /**
     * Flag values are kept as ints; this class gives them no particular meaning.
     */
    public int isNew;
    /**
     * Publisher.updatePublisher copies this image together with width and height, so the three
     * should describe the same picture.
     */
    public String headImage;
    public String coverImage;
    public String bottomImage;
    public String mainColor;
    public String resourceId;
    public String resourceName;
    /**
     * Becomes publisherType in Publisher, where 0 counts as "not supplied" during an update.
     */
    public int resourceType;
    public int width;
    public int height;
    public int isPush;

    /**
     * Equal only when the class, storeId and resourceId all match. For example, two instances with
     * storeId "a" and resourceIds "x" and "y" are unequal, yet share the same inherited hash. That
     * stays valid, because equal objects always have equal storeIds and therefore equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Delegates the storeId check to BasePublisher, so any difference there rules out equality
        // before resourceId is looked at.
        if (!super.equals(o)) {
            return false;
        }

        SimplePublisher that = (SimplePublisher) o;

        if (storeId != null ? !storeId.equals(that.storeId) : that.storeId != null) {
            return false;
        }
        // Two null resourceIds count as equal; a null on only one side does not.
        return resourceId != null ? resourceId.equals(that.resourceId) : that.resourceId == null;
    }

    public String getBottomImage() {
        return this.bottomImage;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public int getHeight() {
        return this.height;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public int getIsPush() {
        return this.isPush;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public int getResourceType() {
        return this.resourceType;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
