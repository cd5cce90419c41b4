/*
 * Wraps the default SSLContext's socket factory. Every createSocket overload asks the delegate for
 * the socket and passes it through enableTls before returning it, while cipher suite queries go to
 * the delegate unchanged. The delegate is fixed at construction, so all sockets come from one
 * context.
 */
package jr.mg.ls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The default SSLSocketFactory, with TLS 1.2 and 1.3 enabled on every socket it makes (older
 * Android versions leave TLS 1.2 off by default).
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {

    /**
     * The order here is the order handed to setEnabledProtocols.
     */
    private static final String[] TLS_VERSIONS = {"TLSv1.2", "TLSv1.3"};
    private final SSLSocketFactory delegate;

    public CustomSSLSocketFactory() throws NoSuchAlgorithmException {
        // SSLContext.getDefault throws NoSuchAlgorithmException when no default context can be
        // built, which is why the constructor declares it.
        delegate = SSLContext.getDefault().getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Only versions the socket supports are kept. For example, supported {TLSv1, TLSv1.1,
            // TLSv1.2} gives enabled {TLSv1.2}, which also turns TLSv1 and TLSv1.1 off, since
            // setEnabledProtocols replaces the whole set.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>();
            for (String version : TLS_VERSIONS) {
                if (supported.contains(version)) {
                    enabled.add(version);
                }
            }
            // If neither version is supported, the socket keeps the protocols it already had.
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        // Sockets that are not SSLSockets come back untouched.
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
