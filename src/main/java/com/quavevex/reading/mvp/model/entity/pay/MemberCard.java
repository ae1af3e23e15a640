package com.quavevex.reading.mvp.model.entity.pay;

import java.io.Serializable;

/**
 * A membership offer from /api/pay/member/services. type is the card kind (1 month, 2 season,
 * 3 year, 4 premium) and resourceId the id an order is placed for.
 */
public class MemberCard implements Serializable {
    public int type;
    public String name;
    public String price;
    public String resourceId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getResourceId() {
        return resourceId;
    }
}
