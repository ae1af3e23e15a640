/*
 * Unchecked exception that carries a numeric business error code, such as 2005 or 4001, beside its
 * message; getCode returns the code set by the constructor.
 */
package com.quavevex.reading.app.util;

public class BusinessException extends RuntimeException {

    public static final int ERROR_CODE_2005 = 2005;

    public static final int ERROR_CODE_2015 = 2015;

    public static final int ERROR_CODE_2016 = 2016;

    public static final int ERROR_CODE_4001 = 4001;

    public int code;

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
