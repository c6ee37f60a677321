package com.jaydenxiao.common.baserx;

/**
 * A server answer that reports a failure (its code is given with it); its message is the server's.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message, String code) {
        super(message);
    }
}
