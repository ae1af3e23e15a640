package com.quavevex.reading.mvp.model.entity.pay;

import java.io.Serializable;

/**
 * The order the server created. No field of it is read yet.
 */
public class OrderResponse implements Serializable {
}
