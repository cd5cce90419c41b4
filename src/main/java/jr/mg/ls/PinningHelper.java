package jr.mg.ls;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Public key pinning for an open HttpsURLConnection. A pin is the Base64 SHA-256 hash of a
 * certificate's SubjectPublicKeyInfo, written bare or with the "sha256/" prefix.
 */
public class PinningHelper {

    /**
     * Wraps the X509TrustManager of the default TrustManagerFactory (the system trust store).
     */
    public static X509TrustManagerExtensions prepTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return new X509TrustManagerExtensions((X509TrustManager) tm);
            }
        }
        throw new GeneralSecurityException("No X509TrustManager in the default TrustManagerFactory");
    }

    /**
     * Builds the trusted chain of the connection's server certificates for its host and passes
     * when any certificate of that chain has one of the pins. Throws SSLPeerUnverifiedException
     * otherwise.
     */
    public static void validatePinning(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection conn, List<String> validPins) throws SSLException {
        StringBuilder chainPins = new StringBuilder();
        try {
            Certificate[] serverCerts = conn.getServerCertificates();
            X509Certificate[] x509Certs = new X509Certificate[serverCerts.length];
            for (int i = 0; i < serverCerts.length; i++) {
                x509Certs[i] = (X509Certificate) serverCerts[i];
            }
            List<X509Certificate> trustedChain = trustManagerExt.checkServerTrusted(x509Certs, "RSA", conn.getURL().getHost());
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (X509Certificate cert : trustedChain) {
                String pin = Base64.encodeToString(md.digest(cert.getPublicKey().getEncoded()), Base64.NO_WRAP);
                if (validPins.contains(pin) || validPins.contains("sha256/" + pin)) {
                    return;
                }
                chainPins.append(' ').append(pin);
            }
        } catch (GeneralSecurityException | ClassCastException e) {
            throw new SSLPeerUnverifiedException("Server certificate chain not trusted: " + e);
        }
        throw new SSLPeerUnverifiedException("Certificate pinning failure, chain pins:" + chainPins);
    }
}
