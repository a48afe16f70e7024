/*
 * Builds one shared OkHttp client on first use, limited to HTTP/1.1, with 30-second connect, read
 * and write timeouts, retries after connection failures, and certificate pinning for a single
 * host.
 */
package com.torroro.card.core.internal.http

import com.torroro.card.core.internal.http.helper.Tls12SocketFactory

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Protocol

internal object HttpClientProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers get the same client and
     * share its connection pool.
     */
    val okHttp: OkHttpClient by lazy {
        // The builder returned by enableTls12 is the one configured below; a connection to the
        // pinned host succeeds only if the certificate chain matches one of the six SHA-256 pins,
        // otherwise the call fails.
        Tls12SocketFactory.enableTls12(OkHttpClient.Builder())
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            // Only accept the backend's known certificate keys
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        "gateway.example",
                        "sha256/6n0u5MffKjPWWgyI4Nymwd2B/P2fUccYSCCYjBb/6FA=",
                        "sha256/gQur67Evdy6vnqSLId8rmGB/vrVPyFg6cPjDg4mgbVI=",
                        "sha256/Gf8MF7Qqf6ES+8wJCa/9SVYTXJvSpOHnNbYvxoo75gQ=",
                        "sha256/YYTGaviMTWM4gW2ytU+zdq7MnsbrLtKe9OCGqAeeGDA=",
                        "sha256/7d6byZOU8gmJXeDq1q44GKFtva8uxxhnCCJyUY5Wpak=",
                        "sha256/kTWWgTHY2dMXJq2F6DuFZLfmOOP0ryt6bvZ/a7UUHFI="
                    )
                    .build()
            )
            .build()
    }
}
