/*
 * Carries six basic user fields as public members with matching accessors and is Serializable, so
 * subclasses inherit Java serialization; toString renders all six fields on one line.
 */
package com.quavevex.reading.mvp.model.entity.user;

import java.io.Serializable;

/**
 * 用户基础信息
 *
 */
public class BaseUser implements Serializable {
    /**
     * Java serialization compares this value when reading a stored object, so changing it makes
     * BaseUser data serialized earlier fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 3014590367868836029L;
    public String userId;
    public String username;
    public String displayImage;
    public String intro;
    /**
     * An int rather than a boolean, so setIsFollow stores any value it gets; createdAt below is
     * likewise a string that is never parsed.
     */
    public int isFollow;
    public String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsFollow(int is_follow) {
        this.isFollow = is_follow;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null string prints as
        // the text null, e.g. userId null gives userId='null'.
        return new StringBuffer("BaseUser{")
                .append("userId='").append(userId).append('\'')
                .append(", username='").append(username).append('\'')
                .append(", displayImage='").append(displayImage).append('\'')
                .append(", intro='").append(intro).append('\'')
                .append(", isFollow=").append(isFollow)
                .append(", createdAt='").append(createdAt).append('\'')
                .append('}')
                .toString();
    }
}
