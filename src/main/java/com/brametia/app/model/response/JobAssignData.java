package com.brametia.app.model.response;

/**
 * Job assignment reply; callers read only the fields of BaseResponse, Status first.
 */
public class JobAssignData extends BaseResponse {
}
