/*
 * Mutable holder for the four strings mobile, ticket, randstr and userIp. The fields are public,
 * so the getters and setters are only one way in; none of them checks, trims or converts a value,
 * and nulls pass straight through.
 */
package com.quavevex.reading.mvp.model.entity.request;

public class SendSmsParm {
    public String mobile;
    public String ticket;
    public String randstr;
    public String userIp;

    public String getMobile() {
        return mobile;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }


    public String getUserIp() {
        return userIp;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }


    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public SendSmsParm(String mobile, String ticket, String randstr, String userIp) {
        this.mobile = mobile;
        this.ticket = ticket;
        this.randstr = randstr;
        this.userIp = userIp;
    }

    /**
     * Leaves all four fields null until they are assigned.
     */
    public SendSmsParm() {
    }
}
