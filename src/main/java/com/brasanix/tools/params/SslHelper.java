package com.brasanix.tools.params;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * The host check of the backend clients (RetrofitManager): a secure connection is accepted only
 * to the backend's host or its sub-hosts, and only when the server shows one of the app's own
 * certificates.
 */
public class SslHelper {

    /**
     * Null when a certificate cannot be read.
     */
    public static HostnameVerifier create(String baseHostname, InputStream... certificates) {
        List<Certificate> trusted = new ArrayList<>();
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (InputStream certificate : certificates) {
                trusted.add(factory.generateCertificate(certificate));
            }
        } catch (CertificateException e) {
            return null;
        }
        return (hostname, session) -> {
            if (!hostname.equals(baseHostname) && !hostname.endsWith("." + baseHostname)) {
                return false;
            }
            try {
                return trusted.contains(session.getPeerCertificates()[0]);
            } catch (SSLPeerUnverifiedException e) {
                return false;
            }
        };
    }
}
