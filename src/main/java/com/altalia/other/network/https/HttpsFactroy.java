package com.altalia.other.network.https;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * description : 获取SSLSocketFactory
 */
public class HttpsFactroy {
    /**
     * This is a shared static field that every call overwrites. It is not safe to call
     * concurrently.
     */
    private static SSLContext sslContext;

    /**
     * @param context
     * @param certificates 证书的id
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        // certificates must not be null, and each entry is a raw resource id. The entries' indexes
        // become keystore aliases: "0", "1", and so on.
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        //生成证书工厂的对象
        try {
            //证书工厂
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            //密钥栈
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initializes an empty keystore before any entries are added.
            keyStore.load(null, null);
            //创建证书对象：
            for (int i = 0; i < certificates.length; i++) {
                //证书的id 转输入流
                InputStream is = context.getResources().openRawResource(certificates[i]);
                //证书对象
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(is));
                // The stream is closed only on success. If generateCertificate throws, the stream
                // is left open.
                if (is != null) {
                    is.close();
                }
            }
            // Only the certificates in this keystore are trusted, not the system CAs.
            sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to create SSLSocketFactory", e);
        }
        // Any failure above throws IllegalStateException, so a factory is returned only on success.
        return sslContext.getSocketFactory();
    }

    /**
     * Returns true only when the hostname exactly equals a listed host, ignoring case, and the
     * session's certificate is valid for that hostname. No wildcards or subdomains are matched.
     */
    public static HostnameVerifier getHostnameVerifier(final String[] hostUrls) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                boolean ret = false;
                for (String host : hostUrls) {
                    if (host.equalsIgnoreCase(hostname)) {
                        ret = true;
                    }
                }
                return ret && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }
}
