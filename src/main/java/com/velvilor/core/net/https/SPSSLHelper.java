/*
 * Builds a trust manager whose key store holds only the given certificates, then a TLS socket
 * factory that uses it. The two methods are meant to be chained. Any failure surfaces as an
 * IllegalStateException.
 */
package com.velvilor.core.net.https;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS that trusts only the given certificates (PEM or DER streams).
 */
public class SPSSLHelper {

    public static X509TrustManager getX509TrustManager(InputStream... certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls makes an empty in-memory store; a KeyStore must be loaded before
            // entries can be set.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // One stream may hold several certificates, and each becomes its own entry.
                for (Certificate cert : factory.generateCertificates(certificate)) {
                    // The counter runs across all streams, so the aliases stay distinct ("cert0",
                    // "cert1", …). An alias used twice would overwrite the earlier certificate.
                    keyStore.setCertificateEntry("cert" + (index++), cert);
                }
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(keyStore);
            // The first X509 trust manager the factory offers is used.
            for (TrustManager manager : trustFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (Exception e) {
            // Checked and runtime failures alike, such as an unparsable stream, are wrapped. The
            // streams themselves are not closed here.
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSSLSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random source lets
            // the context pick its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
