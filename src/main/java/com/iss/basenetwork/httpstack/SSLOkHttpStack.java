/*
 * Builds an OkHttp client that trusts only the one X.509 certificate read from the named asset,
 * then passes it to OkHttpStack. The asset is opened through VolleyConfigFactory's context, so
 * that context must be set before construction.
 */
package com.iss.basenetwork.httpstack;

import com.iss.basenetwork.VolleyConfigFactory;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 只信任 assets 中指定证书的 OkHttp 网络层（如：sslcertification.cer）
 */
public class SSLOkHttpStack extends OkHttpStack {

    public SSLOkHttpStack(String cer) {
        super(createClient(cer));
    }

    private static OkHttpClient createClient(String cer) {
        try {
            InputStream in = VolleyConfigFactory.getInstance().getContext().getAssets().open(cer);
            Certificate certificate;
            try {
                certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            } finally {
                in.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls creates an empty store, which must happen before an entry can be
            // set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(cer, certificate);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            // The socket factory and trust manager replace the platform defaults, so a server
            // whose chain does not lead to this certificate fails the handshake.
            return new OkHttpClient.Builder().sslSocketFactory(sslContext.getSocketFactory(), trustManager).build();
        } catch (Exception e) {
            // Any failure, such as a missing asset or an unparsable certificate, surfaces as an
            // unchecked exception from the constructor.
            throw new IllegalStateException("无法加载证书 " + cer, e);
        }
    }
}
