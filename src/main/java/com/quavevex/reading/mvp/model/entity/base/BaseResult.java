package com.quavevex.reading.mvp.model.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: its items and the total count on the server.
 */
public class BaseResult<T> implements Serializable {
    public int total;
    public List<T> items;

    public int getTotal() {
        return total;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
