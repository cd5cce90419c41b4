package com.brametia.library;

import com.brametia.app.model.response.BaseResponse;

/**
 * Failure of an API call: a code (HTTP status, or 500/501 for an empty body or a transport
 * failure) and the text that the views show.
 */
public class CustomException {
    private final int code;
    private final String exception;

    public CustomException(int code, String exception) {
        this.code = code;
        this.exception = exception;
    }

    public CustomException(int code, BaseResponse response) {
        this(code, response.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getException() {
        return exception;
    }
}
