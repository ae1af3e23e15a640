/*
 * Extends BaseResource with follow and dislike flags, a colour string, a subtitle, a startId and a
 * nested list of SupportResourceItem entries. None of these fields take part in equals or
 * hashCode, which still compare only resourceId, resourceType, resourceName and class.
 */
package com.quavevex.reading.mvp.model.entity.resource;

import java.util.List;

public class ColumnResource extends BaseResource {
    /**
     * Its own serialization version, independent of the parent's.
     */
    public static final long serialVersionUID = -7788488607274134160L;

    /**
     * Int flags default to 0 when never set.
     */
    public int isDislike;
    public int isFollow;
    public String mainColor;
    /**
     * Stored as given by setResources; null when never set.
     */
    public List<SupportResourceItem> resources;
    public String startId;
    public String subTitle;

    public int getIsDislike() {
        return isDislike;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getMainColor() {
        return mainColor;
    }

    public List<SupportResourceItem> getResources() {
        return resources;
    }

    public String getStartId() {
        return startId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setIsDislike(int isDislike) {
        this.isDislike = isDislike;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setResources(List<SupportResourceItem> resources) {
        this.resources = resources;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

}
