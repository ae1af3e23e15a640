/*
 * Mutable holder for the same five values as SnsBindParm (snsId, uid, nickName, headImg, unionId)
 * plus imei and deviceId. It does not extend SnsBindParm, so the shared fields are separate
 * declarations and a change to one class is not reflected in the other.
 */
package com.quavevex.reading.mvp.model.entity.request;

public class SnsLoginParm {
    public int snsId;
    public String uid;
    public String nickName;
    public String headImg;
    public String unionId;
    public String imei;
    public String deviceId;

    /**
     * Assigns all seven fields in argument order; callers must keep that order exactly, since six
     * of the parameters are plain Strings and a swapped pair still compiles.
     */
    public SnsLoginParm(int snsId, String uid, String nickName, String headImg,
                        String unionId, String imei, String deviceId) {
        this.snsId = snsId;
        this.uid = uid;
        this.nickName = nickName;
        this.headImg = headImg;
        this.unionId = unionId;
        this.imei = imei;
        this.deviceId = deviceId;
    }

    /**
     * Leaves snsId at 0 and every string null.
     */
    public SnsLoginParm() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImei() {
        return imei;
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


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setImei(String imei) {
        this.imei = imei;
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
}
