/*
 * Extends SimpleResourceItem with a big cover image, a colour, a module name, a store reference
 * and int width and height. It is the element type of ColumnResource's resources list, and
 * equality still comes from BaseResource.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

/**
 * @Description 支持的资源.
 */
public class SupportResourceItem extends SimpleResourceItem {
    /**
     * Own serialization version, separate from SimpleResourceItem's.
     */
    public static final long serialVersionUID = -657657088244699862L;
    public String bigCoverImage;
    /**
     * height and width are ints with no range check; unset, both read 0, so a ratio such as width
     * / height would divide by zero.
     */
    public int height;
    public String mainColor;
    public String moduleName;
    public SimplePublisher store;
    public int width;

    public String getBigCoverImage() {
        return bigCoverImage;
    }

    public int getHeight() {
        return height;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getModuleName() {
        return moduleName;
    }

    public SimplePublisher getStore() {
        return store;
    }

    public int getWidth() {
        return width;
    }

    public void setBigCoverImage(String bigCoverImage) {
        this.bigCoverImage = bigCoverImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setStore(SimplePublisher store) {
        this.store = store;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
