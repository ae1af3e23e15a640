/*
 * Extends SimpleResource with the content of one magazine issue. That content is a list of column
 * groups, each holding its articles, plus a colour, a summary, a count, publication status text
 * and a nested BaseResource. It is a plain data holder: each field has a matching getter and
 * setter, and none of them checks how the values relate to each other.
 */
package com.quavevex.reading.mvp.model.entity.magazine;

import com.quavevex.reading.mvp.model.entity.resource.BaseResource;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import java.util.List;

public class MagazineResource extends SimpleResource {
    /**
     * Each entry pairs a column label with its articles; the order of the list is whatever the
     * setter or the deserializer supplied.
     */
    public List<MagazineResourceItem> items;
    public String mainColor;
    public String summary;
    /**
     * Stored on its own; nothing here ties it to the size of items or of their article lists.
     */
    public int count;
    /**
     * Status and status note are two independent strings, and neither is checked against the
     * other.
     */
    public String pubStatusNote;
    public String pubStatus;
    /**
     * A separate nested resource object, held in addition to the fields inherited from
     * SimpleResource.
     */
    public BaseResource resource;

    public int getCount() {
        return this.count;
    }

    public List<MagazineResourceItem> getItems() {
        return this.items;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getPubStatus() {
        return this.pubStatus;
    }

    public String getPubStatusNote() {
        return this.pubStatusNote;
    }

    public BaseResource getResource() {
        return this.resource;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<MagazineResourceItem> items) {
        this.items = items;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setPubStatus(String pubStatus) {
        this.pubStatus = pubStatus;
    }

    public void setPubStatusNote(String pubStatusNote) {
        this.pubStatusNote = pubStatusNote;
    }

    public void setResource(BaseResource resource) {
        this.resource = resource;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
