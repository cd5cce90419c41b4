/*
 * Adds nothing; its constructor passes on the NoSuchAlgorithmException of the parent's default
 * SSLContext lookup.
 */
package com.telnenor.security;

import java.security.NoSuchAlgorithmException;

import jr.mg.ls.CustomSSLSocketFactory;

/**
 * CustomSSLSocketFactory under the name TelnenorSecurity uses.
 */
public class TlsSocketFactory extends CustomSSLSocketFactory {

    public TlsSocketFactory() throws NoSuchAlgorithmException {
        super();
    }
}
