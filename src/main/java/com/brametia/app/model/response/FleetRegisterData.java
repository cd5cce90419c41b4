package com.brametia.app.model.response;

/**
 * Fleet registration reply; callers read only the fields of BaseResponse.
 */
public class FleetRegisterData extends BaseResponse {
}
