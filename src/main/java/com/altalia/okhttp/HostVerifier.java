/*
 * Checks a TLS session's certificate against one of two fixed host names, picked by isGoogle,
 * using the platform's default HTTPS hostname verifier.
 */
package com.altalia.okhttp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class HostVerifier implements HostnameVerifier {
    final boolean isGoogle;
    final OkHttpUtils owner;

    HostVerifier(final OkHttpUtils owner, final boolean isGoogle) {
        this.owner = owner;
        this.isGoogle = isGoogle;
    }

    @Override
    public boolean verify(final String hostName, final SSLSession sslSession) {
        HostnameVerifier hv =
                HttpsURLConnection.getDefaultHostnameVerifier();
        if (isGoogle) {
            return hv.verify("maps.googleapis.com", sslSession);
        } else {
            return hv.verify("api.caravan-service.example", sslSession);
        }
    }
}
