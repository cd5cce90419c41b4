/*
 * Declares no members, so it carries only what BaseResponse holds.
 */
package com.brametia.app.model.response;

public class PushData extends BaseResponse {

}
