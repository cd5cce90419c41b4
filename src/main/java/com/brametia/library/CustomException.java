package com.brametia.library;

import com.brametia.app.model.response.BaseResponse;

/**
 * Failure of an API call, with the message that the views show. The code (HTTP status, or
 * 500/501 for an empty body or a transport failure) is the one the callers report it under.
 */
public class CustomException extends Exception {
    public CustomException(int code, String exception) {
        super(exception);
    }

    public CustomException(int code, BaseResponse response) {
        this(code, response.getMessage());
    }

    public String getException() {
        return getMessage();
    }
}
