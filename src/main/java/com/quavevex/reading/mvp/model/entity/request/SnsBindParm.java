/*
 * Mutable holder for one int, snsId, and four strings: uid, nickName, headImg and unionId. Fields
 * are public and each getter or setter just reads or writes one of them.
 */
package com.quavevex.reading.mvp.model.entity.request;

public class SnsBindParm {
    /**
     * A primitive int, so an instance made by the no-argument constructor reports 0 here rather
     * than null.
     */
    public int snsId;
    public String uid;
    public String nickName;
    public String headImg;
    public String unionId;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSnsId() {
        return snsId;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSnsId(int snsId) {
        this.snsId = snsId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public SnsBindParm(int snsId, String uid, String nickName, String headImg, String unionId) {
        this.snsId = snsId;
        this.uid = uid;
        this.nickName = nickName;
        this.headImg = headImg;
        this.unionId = unionId;
    }

    /**
     * All string fields start null and snsId starts at 0.
     */
    public SnsBindParm() {
    }
}
