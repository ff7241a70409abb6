/*
 * An SSLSocketFactory whose TLS context accepts every certificate chain without checking it. One
 * instance, built lazily, is returned by getDefault, and every cipher-suite query and socket
 * creation is forwarded unchanged to the factory of that context.
 */
package com.ibm.replication.rest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The partner of BlindHostnameVerifier: the server's certificate is self-signed, so we have no
 * trust anchor for it and must blindly accept any certificate chain it presents.
 */
public class BlindSslSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    private BlindSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and random source let the provider use its defaults; the single
            // trust manager below replaces the default certificate checking.
            context.init(null, new TrustManager[] { new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                // An empty body throws no CertificateException, so any server chain passes, a
                // self-signed one included.
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // No issuers are advertised as accepted.
                    return new X509Certificate[0];
                }
            } }, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Wrapped unchecked because this runs during holder-class initialization: the first
            // getDefault call then fails with ExceptionInInitializerError and later calls with
            // NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holder for Singleton
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this nested class on the first getDefault call, and only once even
         * with concurrent callers, so construction is lazy without any locking.
         */
        private static BlindSslSocketFactory INSTANCE = new BlindSslSocketFactory();
    }

    /**
     * @return an instance of BlindSslSocketFactory
     */
    public static SSLSocketFactory getDefault() {
        return SingletonHolder.INSTANCE;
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
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
