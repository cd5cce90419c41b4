package com.brametia.app.model.response;

/**
 * Login validation reply; callers read only the fields of BaseResponse.
 */
public class LoginValidationData extends BaseResponse {
}
