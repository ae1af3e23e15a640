package com.quavevex.reading.mvp.model.entity.base;

import java.io.Serializable;

/**
 * Server envelope {"code":0,"message":"...","result":...}. Code 0 is success; any other code is a
 * business failure whose message is meant for the user.
 */
public class BaseJson<T> implements Serializable {
    public int code;
    public String message;
    public T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
