/*
 * Adds creator, column list, an intro display flag and a nested resource to SimplePublisher. It
 * inherits equals and hashCode unchanged, so these extra fields have no effect on equality.
 * Because of the getClass check, an instance of this class never equals a SimplePublisher, even
 * when storeId and resourceId match.
 */
package com.quavevex.reading.mvp.model.entity.publisher;

import com.quavevex.reading.mvp.model.entity.resource.BaseResource;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import java.util.List;

public class SupportPublisher extends SimplePublisher {
    public SimpleUser creator;
    /**
     * The columns are Parcelable, so each one can be handed on to other components on its own.
     */
    public List<PublisherColumn> columns;
    /**
     * Stored as an int; this class attaches no meaning to its values.
     */
    public int showIntro;
    /**
     * A separate nested resource, kept apart from the inherited resourceId and resourceName
     * strings.
     */
    public BaseResource resource;

    public List<PublisherColumn> getColumns() {
        return this.columns;
    }

    public SimpleUser getCreator() {
        return this.creator;
    }

    public BaseResource getResource() {
        return this.resource;
    }

    public int getShowIntro() {
        return this.showIntro;
    }

    public void setColumns(List<PublisherColumn> columns) {
        this.columns = columns;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }

    public void setResource(BaseResource resource) {
        this.resource = resource;
    }

    public void setShowIntro(int showIntro) {
        this.showIntro = showIntro;
    }
}
