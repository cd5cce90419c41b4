package com.brametia.app.interfaces;

/**
 * Receives a scanned code.
 */
public interface ScanInterface {
    void getResult(String result);
}
