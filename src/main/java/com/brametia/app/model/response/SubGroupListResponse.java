package com.brametia.app.model.response;

/**
 * Group and subgroup list reply; its callers in the project read only the fields of BaseResponse.
 */
public class SubGroupListResponse extends BaseResponse {
}
