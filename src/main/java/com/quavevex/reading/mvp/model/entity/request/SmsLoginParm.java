/*
 * Mutable holder for the four strings mobile, code, imei and deviceId, held in public fields.
 * Getters and setters only read or write a field; nothing is validated, so empty or null values
 * pass through unchanged.
 */
package com.quavevex.reading.mvp.model.entity.request;

public class SmsLoginParm {
    public String mobile;
    public String code;
    public String imei;
    public String deviceId;


    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        return mobile;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public SmsLoginParm(String mobile, String code, String imei, String deviceId) {
        this.mobile = mobile;
        this.code = code;
        this.imei = imei;
        this.deviceId = deviceId;
    }

    /**
     * Creates an instance with every field null; fill them through setters or direct assignment.
     */
    public SmsLoginParm() {
    }
}
