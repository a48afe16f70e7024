/*
 * Wraps another SSLSocketFactory and, after each creation call, limits SSL sockets to TLS 1.2.
 * Cipher suites pass through unchanged from the delegate. enableTls12 builds that delegate from a
 * TLSv1.2 SSLContext with the platform's default trust manager. It registers the wrapper and that
 * trust manager with the OkHttp builder, together with connection specs that put TLS 1.2 first.
 */
package com.torroro.card.core.internal.http.helper

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Socket factory that turns TLS 1.2 on for every socket it creates. Android 4.1 to 4.4 support
 * TLS 1.2 but leave it off by default.
 */
internal class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    companion object {
        /**
         * Sockets get TLS 1.2 alone, so older protocols are switched off as well.
         */
        private val TLS_V12_ONLY = arrayOf("TLSv1.2")

        /**
         * On Android before 5.0 installs this factory and a TLS 1.2 connection spec; later versions
         * have TLS 1.2 on already and get the builder back unchanged.
         */
        fun enableTls12(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            // The range is inclusive: API 16 (4.1) through API 21 (5.0) get the factory, and API
            // 22 and later get the builder back untouched.
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.LOLLIPOP) {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null keystore selects the system's default trusted certificate authorities.
                trustManagerFactory.init(null as KeyStore?)
                // first throws NoSuchElementException if the platform offers no X509TrustManager.
                val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, arrayOf(trustManager), null)
                // OkHttp takes the trust manager together with the factory; both come from the
                // same SSLContext setup.
                builder.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
                val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
                // The TLS 1.2 spec is listed first, followed by COMPATIBLE_TLS and then CLEARTEXT
                // for plain http URLs.
                builder.connectionSpecs(listOf(spec, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
            }
            return builder
        }
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * A layered socket over an existing connection, patched like the others.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Non-SSL sockets pass through unchanged. The protocols are set on each new socket before it
     * is returned.
     */
    private fun patch(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = TLS_V12_ONLY
        }
        return socket
    }
}
