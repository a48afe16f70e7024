/*
 * Runs the offer API against an in-process HTTP server, wired the same way in both setups: OkHttp
 * with OfferApiInterceptor and a LoginTokenCache, then Retrofit with Gson and RxJava on the IO
 * scheduler. Each request is logged with its method, path or the word token, and its Authorization
 * header. Status fields let a test make either context fail, and a counter numbers the tokens
 * handed out, so the log shows which token each offers call carried.
 */
package de.raldetec.sdk.data

import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Credentials
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The offer REST service against a local server, wired as RaldetecApiServiceModule wires it
 * (token interceptor, Gson, RxJava): token fetch, query, JSON parsing, size trimming, cached fallback.
 */
@RunWith(RobolectricTestRunner::class)
class OfferRepositoryTest {

    /**
     * Port 0 lets the system pick a free port, which the tests read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the test thread changes these while the server's handler thread reads them.
     */
    @Volatile private var offersStatus = 200
    @Volatile private var tokenStatus = 200
    /**
     * Counts the tokens handed out, so the first is tok-1 and the next tok-2.
     */
    private var tokens = 0

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Before
    fun start() {
        server.createContext("/auth/token") { ex ->
            requests.add("${ex.requestMethod} token ${ex.requestHeaders.getFirst("Authorization")}")
            if (tokenStatus != 200) return@createContext reply(ex, tokenStatus, "{}")
            reply(ex, 200, """{"access_token":"tok-${++tokens}","expires_in":3600}""")
        }
        server.createContext("/rest/offers/mobile") { ex ->
            requests.add("${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Authorization")}")
            if (offersStatus != 200) return@createContext reply(ex, offersStatus, "{}")
            // All three offers are served whatever size or page is asked for, so any trimming to
            // the requested size happens in the repository.
            reply(ex, 200, """{"offers":[{"id":1,"title":"Kaffee","lowestPrice":4.99},{"id":2,"title":"Tee"},{"id":3,"title":"Milch"}],
                "totalCount":3,"national":false,"validTill":"2026-12-31"}""")
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun offersAreFetchedWithATokenParsedTrimmedAndServedFromCacheOnError() {
        val base = "http://127.0.0.1:${server.address.port}"
        val client = OkHttpClient.Builder()
            .addInterceptor(OfferApiInterceptor(LoginTokenCache(), "$base/auth/token", Credentials.basic("app", "pw")))
            .build()
        val api = Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client).baseUrl("$base/rest/").build()
            .create(OfferApi::class.java)
        val repository = OfferRepository(api)

        // Size 2 out of the three served offers gives Kaffee and Tee, while totalCount stays 3.
        val offers = repository.getOffers("4012345000009", 2, 0).blockingGet()
        assertEquals(listOf("Kaffee", "Tee"), offers.offers!!.map { it.title })
        assertEquals(4.99, offers.offers!![0].lowestPrice!!, 0.0)
        assertEquals(3, offers.totalCount)
        // The token POST with the basic credentials comes first, then the offers GET carrying
        // tok-1.
        assertEquals("POST token ${Credentials.basic("app", "pw")}", requests[0])
        assertEquals("GET /rest/offers/mobile?marketGln=4012345000009&size=2&sortedByCategory=true&page=0 Bearer tok-1", requests[1])
        // the third offer was cut off the page, but the full answer is cached
        assertEquals("Milch", repository.getOfferById(3).blockingGet().title)

        // From here the offers context fails; the call still goes out as the third request, but
        // the answer comes from the cache.
        offersStatus = 500
        val fallback = repository.getOffers("4012345000009", 1, 1).blockingGet()
        // Size 1 on page 1 gives back the first cached offer, Kaffee.
        assertEquals(listOf("Kaffee"), fallback.offers!!.map { it.title })
        // No new token was fetched: the log holds only the token call and two offers calls.
        assertEquals(3, requests.size)
        assertEquals("GET /rest/offers/mobile?marketGln=4012345000009&size=1&sortedByCategory=true&page=1 Bearer tok-1", requests[2])

        // A fresh repository whose offers call fails answers with null offers rather than an
        // error.
        assertNull(OfferRepository(api).getOffers("1", 5, 0).blockingGet().offers)
    }

    private fun offerApi(): OfferApi {
        val base = "http://127.0.0.1:${server.address.port}"
        val client = OkHttpClient.Builder()
            .addInterceptor(OfferApiInterceptor(LoginTokenCache(), "$base/auth/token", Credentials.basic("app", "pw")))
            .build()
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client).baseUrl("$base/rest/").build()
            .create(OfferApi::class.java)
    }

    /** The token service is down: the offers are still asked for, without a token. */
    @Test
    fun offersAreFetchedWithoutATokenWhenTheTokenServiceFails() {
        tokenStatus = 500
        val offers = OfferRepository(offerApi()).getOffers("4012345000009", 2, 0).blockingGet()
        assertEquals(listOf("Kaffee", "Tee"), offers.offers!!.map { it.title })
        // With the token call failing, the offers request still follows, with no Authorization
        // header, logged as null.
        assertEquals("GET /rest/offers/mobile?marketGln=4012345000009&size=2&sortedByCategory=true&page=0 null", requests[1])
    }

    /** A token the service refuses (401) is replaced: the next call fetches a new one. */
    @Test
    fun aRefusedTokenIsFetchedAnewForTheNextCall() {
        val repository = OfferRepository(offerApi())
        repository.getOffers("4012345000009", 2, 0).blockingGet()
        offersStatus = 401
        repository.getOffers("4012345000009", 2, 0).blockingGet()
        offersStatus = 200
        repository.getOffers("4012345000009", 2, 0).blockingGet()
        // After the 401 the next call first fetches a new token: request 3 is the token POST and
        // request 4 the offers GET with tok-2.
        assertEquals("POST token ${Credentials.basic("app", "pw")}", requests[3])
        assertEquals("GET /rest/offers/mobile?marketGln=4012345000009&size=2&sortedByCategory=true&page=0 Bearer tok-2", requests[4])
    }
}
