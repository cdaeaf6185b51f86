/*
 * Parses a Base64-encoded X.509 certificate. It can return the certificate's RSA public key
 * modulus as a decimal string, and a certificate parsing error yields null.
 */
package com.velvilor.core.util;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

public class SPCertUtil {
    public SPCertUtil() {
    }

    public static String getX509PublicKeyFromBase64Cert(String base64Cert) {
        String pubKey = null;
        X509Certificate cert = getX509CertFromBase64Cert(base64Cert);
        if(cert != null) {
            // Assumes an RSA key; a certificate with any other key type throws ClassCastException
            // to the caller.
            RSAPublicKey pk = (RSAPublicKey)cert.getPublicKey();
            // Only the modulus is returned, in base 10; the public exponent is dropped.
            pubKey = pk.getModulus().toString(10);
        }

        return pubKey;
    }

    public static X509Certificate getX509CertFromBase64Cert(String base64Cert) {
        X509Certificate cert = null;

        try {
            byte[] certBytes = SPCryptoUtil.base64Decode(base64Cert);
            ByteArrayInputStream streamCert = new ByteArrayInputStream(certBytes);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // generateCertificate reads only the first certificate from the stream.
            cert = (X509Certificate)factory.generateCertificate(streamCert);
        } catch (CertificateException ex) {
            // Only CertificateException is caught here; other exceptions propagate to the caller.
            ex.printStackTrace();
        }

        return cert;
    }
}
