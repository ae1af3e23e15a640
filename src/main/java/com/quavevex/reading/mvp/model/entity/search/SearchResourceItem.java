/*
 * Adds one public string field, resourceListId, with a plain getter and setter, to everything
 * inherited from SupportResourceItem.
 */
package com.quavevex.reading.mvp.model.entity.search;

import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

/**
 * 搜索结果中的文章对象，继承自支持资源动作对象{@link SupportResourceItem}，增加资源集合id属性
 *
 */
public class SearchResourceItem extends SupportResourceItem {
    public String resourceListId;

    public String getResourceListId() {
        return resourceListId;
    }

    public void setResourceListId(String resourceListId) {
        this.resourceListId = resourceListId;
    }
}
