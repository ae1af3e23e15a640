/*
 * Mutable holder for an order request: an int payType and the resourceId and ip strings, kept in
 * public fields that the getters and setters read and write directly with no checks.
 */
package com.quavevex.reading.mvp.model.entity.request;

public class CreateOrderParm {
    public int payType;
    public String resourceId;
    /**
     * Left null by the two-argument constructor; only the three-argument constructor or setIp
     * fills it.
     */
    public String ip;

    public CreateOrderParm(int payType, String resourceId) {
        this.payType = payType;
        this.resourceId = resourceId;
    }

    public String getIp() {
        return ip;
    }

    public int getPayType() {
        return payType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public CreateOrderParm(int payType, String resourceId, String ip) {
        this.payType = payType;
        this.resourceId = resourceId;
        this.ip = ip;
    }
}
