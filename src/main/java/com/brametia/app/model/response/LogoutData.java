package com.brametia.app.model.response;

/**
 * Logout reply; callers read only the fields of BaseResponse.
 */
public class LogoutData extends BaseResponse {
}
