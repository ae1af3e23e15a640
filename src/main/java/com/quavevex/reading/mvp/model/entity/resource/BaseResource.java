/*
 * Common base for resource entries that a multi-item list adapter can show and that can be
 * serialized. It holds ids, pricing and purchase flags, URLs, cover images and a templateType that
 * doubles as the list item type. Identity rests on resourceId, resourceType and resourceName
 * together with the runtime class, and subclasses inherit that identity unchanged.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavevex.reading.mvp.model.entity.common.ImageResource;

import java.io.Serializable;

public class BaseResource implements MultiItemEntity, Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1769445986112875587L;
    public String appUrl;
    public int buyType;
    public String coverImage;
    public int expand;
    public String id;
    public int isBuy;
    public int isFree;
    public String price;
    public String resourceId;
    public String resourceName;
    public int resourceType;
    public int templateType;//返回的数据模版..
    public int userRight;
    public String webUrl;
    /**
     * The String coverImage and this ImageResource coverImg are independent fields; nothing here
     * keeps them in sync.
     */
    public ImageResource coverImg;

    public ImageResource getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(ImageResource coverImg) {
        this.coverImg = coverImg;
    }

    public BaseResource() {

    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getExpand() {
        return expand;
    }

    public String getId() {
        return id;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsFree() {
        return isFree;
    }

    @Override
    public int getItemType() {
        return templateType;
    }

    public String getPrice() {
        return price;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getUserRight() {
        return userRight;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUserRight(int userRight) {
        this.userRight = userRight;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses getClass rather than instanceof, so a SimpleResource and a SimpleResourceItem with
        // identical key fields are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseResource resource = (BaseResource) o;

        // Null-aware comparison: two null resourceIds match, but null against a non-null id does
        // not.
        if (resourceId != null ? !resourceId.equals(resource.resourceId) : resource.resourceId != null) {
            return false;
        }

        if (resourceType != resource.resourceType) {
            return false;
        }

        return resourceName != null ? resourceName.equals(resource.resourceName) : resource.resourceName == null;
    }

    @Override
    public int hashCode() {
        int result = resourceId != null ? resourceId.hashCode() : 0;
        result = 31 * result + resourceType;
        result = 31 * result + (resourceName != null ? resourceName.hashCode() : 0);
        return result;
    }
}
