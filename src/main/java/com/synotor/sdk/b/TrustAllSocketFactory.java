/*
 * Apache HttpClient SSL socket factory that opens its sockets from its own TLS context instead of
 * the superclass's setup. Both createSocket overrides delegate to that context's factory, and the
 * layered one checks the host name before it returns the socket. createSocketFactory is the entry
 * point: it builds the factory over an empty keystore and returns null on any failure.
 */
package com.synotor.sdk.b;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * @description  使用系统默认证书校验的SSL SocketFactory
 */
public class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * Stays null if SSLContext.getInstance fails, because the constructor swallows the exception,
     * and both createSocket methods then throw NullPointerException.
     */
    private SSLContext sslContext;

    /**
     * 创建证书过滤SocketFactory 用于httpClient
     *
     * @param truststore 不用导入任何证书
     * @throws KeyManagementException
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableKeyException
     */

    public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        try {
            this.sslContext = SSLContext.getInstance("TLS");
            // Null key managers, null trust managers and a null random source make the context use
            // the platform defaults.
            sslContext.init(null, null, null);
            setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {

        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }


    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,autoClose);
        // Throws an exception when the host name does not match the server certificate, under the
        // browser-compatible rules set in the constructor.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }


    /**
     * 自定义一个信任规则，这个类不对服务器证书进行校验
     */
    public class TrustAllManager implements X509TrustManager {

        public TrustAllManager(){
        }

        @Override
        public void checkClientTrusted(X509Certificate[] cert, String oauthType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] cert, String oauthType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

    public static SSLSocketFactory createSocketFactory()
    {
        try
        {
            KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore, which the superclass
            // constructor then receives.
            truststore.load(null, null);
            TrustAllSocketFactory sf = new TrustAllSocketFactory(truststore);
            return sf;
        }
        catch (Throwable e)
        {
            Log.d("SSLTASF", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
