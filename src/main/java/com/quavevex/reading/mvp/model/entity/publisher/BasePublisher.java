/*
 * Base publisher record that serves both as serializable data and as an entry in a multi-type list
 * adapter. getItemType returns templateType, so the adapter picks the view type for each entry
 * from that field. Equality and hash code depend on storeId alone, which lets lists and sets treat
 * two entries for the same store as one, even when their other fields differ.
 */
package com.quavevex.reading.mvp.model.entity.publisher;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BasePublisher implements Serializable, MultiItemEntity {
    public static final long serialVersionUID = -1356716645446726994L;

    public String storeId;
    public String storeName;
    public String displayImage;
    public String intro;
    /**
     * Follow and dislike states are kept as ints, not booleans; this class assigns no meaning to
     * particular values.
     */
    public int isFollow;

    public int isDislike;
    public int templateType;

    /**
     * Two publishers are equal when their storeId strings match, and two null storeIds also count
     * as a match. Because getClass is compared, a subclass instance never equals a plain
     * BasePublisher that has the same storeId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasePublisher that = (BasePublisher) o;
        return storeId != null ? storeId.equals(that.storeId) : that.storeId == null;
    }

    /**
     * Uses storeId alone to stay consistent with equals; a null storeId hashes to 0.
     */
    @Override
    public int hashCode() {
        return storeId != null ? storeId.hashCode() : 0;
    }

    public String getDisplayImage() {
        return this.displayImage;
    }

    public String getIntro() {
        return this.intro;
    }

    public int getIsDislike() {
        return this.isDislike;
    }

    public int getIsFollow() {
        return this.isFollow;
    }

    /**
     * The list adapter reads this to choose a layout, so templateType must match a view type the
     * adapter has registered.
     */
    @Override
    public int getItemType() {
        return this.templateType;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsDislike(int isDislike) {
        this.isDislike = isDislike;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
