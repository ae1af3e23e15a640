package com.quavevex.reading.mvp.model.entity.pay;

import java.io.Serializable;

/**
 * The order the server created. status 1 is paid; a new order is 0, unpaid.
 */
public class OrderResponse implements Serializable {
    public int status;

    public int getStatus() {
        return status;
    }
}
