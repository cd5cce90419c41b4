package com.telnenor.security;

/**
 * jr.mg.ls.PinningHelper under the name TelnenorSecurity uses.
 */
public class PinningHelper extends jr.mg.ls.PinningHelper {
}
