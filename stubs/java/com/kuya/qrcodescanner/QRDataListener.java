// Stand-in for the QREader library (com.kuya.qrcodescanner): receives the text of each detected QR code, called on the detector thread.
package com.kuya.qrcodescanner;

public interface QRDataListener {
    void onDetected(String data);
}
