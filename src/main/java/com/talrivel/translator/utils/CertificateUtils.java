/*
 * Builds X.509 trust managers for TLS. A shared static manager passes every client and server
 * check to the platform's default trust manager, which it looks up afresh on each check. A lookup
 * failure surfaces as a CertificateException. A separate factory method loads certificate streams
 * into an in-memory key store and returns trust managers backed by that store.
 */
package com.talrivel.translator.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificateUtils {

    /**
     * Built once in the static block and shared by all callers.
     */
    public static final X509TrustManager trustManager;

    static {
        trustManager = new X509TrustManager() {
            @Override
            public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
                systemTrustManager().checkClientTrusted(x509CertificateArr, str);
            }

            @Override
            public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
                systemTrustManager().checkServerTrusted(x509CertificateArr, str);
            }

            @Override
            public final X509Certificate[] getAcceptedIssuers() {
                // Returns an empty array rather than the default manager's issuers, while the
                // checks still go through the default manager.
                return new X509Certificate[0];
            }
		};
    }

    // 使用系统默认的证书校验
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the default factory yields no X509TrustManager; the check that asked for it
        // then fails with this exception.
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Returns null when no streams are given or when any step fails. Each stream is closed right
     * after its certificate is read; on failure, the streams from the one being read onward are
     * closed in the catch.
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates.length > 0) {
            int i = 0;
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty key store, so it holds only the given
                // certificates.
                keyStore.load(null);
                for (InputStream inputStream : certificates) {
                    int next = i + 1;
                    // Each certificate uses its position as its alias; for example, the third
                    // stream is stored as "2". The counter only advances after the close, which is
                    // what lets the catch start closing from the failing stream.
                    keyStore.setCertificateEntry(Integer.toString(i), certificateFactory.generateCertificate(inputStream));
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    i = next;
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
                for (int j = i; j < certificates.length; j++) {
                    if (certificates[j] != null) {
                        try {
                            certificates[j].close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }
}
