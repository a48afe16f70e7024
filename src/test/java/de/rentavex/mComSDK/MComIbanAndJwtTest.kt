/*
 * Runs the mCom SDK against a JDK HttpServer on a free local port. Before each call the test sets
 * MComSDK's serviceUrl, merchantServerJWT and applicationId, because the SDK reads them from that
 * shared object. The first test plays the server for the manual IBAN check and decrypts what the
 * client sent, which proves the encryption scheme. The second feeds a refused payment registration
 * confirmation to Consent and counts the listener callbacks. The third holds the consent answer
 * back with a latch to show the button stays disabled until the answer arrives, running
 * main-looper work by hand with Robolectric's idle().
 */
package de.rentavex.mComSDK

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import de.rentavex.mComSDK.domain.JwtPayload
import de.rentavex.mComSDK.helper.FragmentPresenter
import de.rentavex.mComSDK.helper.SdkResultListener
import de.rentavex.mComSDK.helper.ZWEncryptionHandler
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The mCom manual IBAN entry request (encrypted for the server). */
@RunWith(RobolectricTestRunner::class)
class MComIbanAndJwtTest {

    /**
     * There is one RSA key pair per test instance. The public half reaches the SDK inside
     * JwtPayload, and the private half lets the local server unwrap the AES key the client chose.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun manualIbanGoesOutEncryptedAndTheAnswerComesBack() {
        // The server thread fills this map, and the test reads it after the blocking call has
        // returned.
        val seen = mutableMapOf<String, String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler undoes the client's hybrid scheme: RSA unwraps encryptedSecretKey, then
        // AES-GCM decrypts encryptedIban. A wrong key, nonce or tag makes doFinal throw, and then
        // no answer is sent.
        server.createContext("/manual-entry-iban") { ex ->
            val body = JSONObject(String(ex.requestBody.readAllBytes()))
            val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
            val aesKey = rsa.doFinal(Base64.getDecoder().decode(body.getString("encryptedSecretKey")))
            val aes = Cipher.getInstance("AES/GCM/NoPadding")
            // The GCM nonce is the request's applicationId bytes with a 128-bit tag, so the client
            // must encrypt with the same value; "app-4711" gives an 8-byte IV.
            aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, body.getString("applicationId").toByteArray()))
            seen["iban"] = String(aes.doFinal(Base64.getDecoder().decode(body.getString("encryptedIban"))))
            seen["auth"] = ex.requestHeaders.getFirst("Authorization")
            // The answer depends on whether the decrypted JSON contains the expected IBAN: 200
            // with an OK status, or 400 with an INVALID_IBAN error code.
            val valid = seen["iban"]!!.contains("DE89370400440532013000")
            val answer = (if (valid) """{"responseStatus":"OK"}""" else """{"errorCodes":["INVALID_IBAN"]}""").toByteArray()
            ex.sendResponseHeaders(if (valid) 200 else 400, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            // Port 0 at create() asked the OS for a free port; the port actually bound is read
            // back here.
            MComSDK.serviceUrl = "http://127.0.0.1:${server.address.port}"
            MComSDK.merchantServerJWT = "merchant.jwt.value"
            MComSDK.applicationId = "app-4711"
            // The last payload field is the base64 of the X.509-encoded public key, and the client
            // encrypts its AES key to this key.
            val payload = JwtPayload(JwtPayload.Payload("app-4711", "c-1", Base64.getEncoder().encodeToString(keys.public.encoded)))

            val ok = runBlocking { ZWEncryptionHandler.validateManualIban(payload, """{"iban":"DE89370400440532013000"}""") }
            assertEquals("""{"responseStatus":"OK"}""", ok)
            // The server decrypted exactly the JSON string the client was given, so the whole
            // string goes out unchanged.
            assertEquals("""{"iban":"DE89370400440532013000"}""", seen["iban"])
            // The merchant JWT is sent as a Bearer Authorization header.
            assertEquals("Bearer merchant.jwt.value", seen["auth"])

            val refused = runBlocking { ZWEncryptionHandler.validateManualIban(payload, """{"iban":"DE00123"}""") }
            // A 400 answer still comes back as its body, not as an exception.
            assertEquals("""{"errorCodes":["INVALID_IBAN"]}""", refused)
        } finally {
            server.stop(0)
        }
        // serviceUrl still points at the stopped server, so the connection fails. The call is
        // expected to return text starting with EXCEPTION THROWN rather than throw; the second
        // payload id is null here.
        val unreachable = runBlocking { ZWEncryptionHandler.validateManualIban(
            JwtPayload(JwtPayload.Payload("app-4711", null, Base64.getEncoder().encodeToString(keys.public.encoded))), "{}") }
        assertTrue(unreachable, unreachable.startsWith("EXCEPTION THROWN"))
    }

    /** A payment registration confirmation the service refuses ends the consent flow once, with the error. */
    @Test
    fun refusedConfirmationFinishesTheConsentFlowOnceWithTheError() {
        val refusal = """{"responseErrors":[{"errorCode":"INVALID_DEVICE"}],"pspJWT":null}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/requestToConfirmPaymentRegistration") { ex ->
            val answer = refusal.toByteArray()
            ex.sendResponseHeaders(400, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        // The listener may run on another thread, so results go into a blocking queue the test can
        // wait on with a timeout.
        val results = LinkedBlockingQueue<String>()
        val presenter = FragmentPresenter().apply {
            setListener(object : SdkResultListener {
                override fun onSuccess(result: String) { results += "success: $result" }
                override fun onError(error: String) { results += "error: $error" }
                override fun onCancel(result: String) { results += "cancel: $result" }
            })
        }
        try {
            MComSDK.serviceUrl = "http://127.0.0.1:${server.address.port}"
            MComSDK.merchantServerJWT = "merchant.jwt.value"
            MComSDK.applicationId = "app-4711"
            // The call returns before the answer arrives; the outcome comes only through the
            // listener.
            Consent(presenter).confirmPaymentRegistration("device-1", "access-token")
            // The error carries the raw response body unchanged.
            assertEquals("error: $refusal", results.poll(10, TimeUnit.SECONDS))
            // A second poll that waits one second must find nothing, so the flow reports once and
            // adds no success or cancel after the error.
            assertEquals(null, results.poll(1, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }

    /** A tap on the consent button before the consent has arrived opens nothing; once it has arrived, the tap opens the bank page. */
    @Test
    fun consentButtonOpensTheBankPageOnceTheConsentHasArrived() {
        // The server handler waits on this latch, so the consent answer stays back until the test
        // releases it.
        val answer = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The port is known before start() because HttpServer.create with an address already
        // binds.
        val bankPage = "http://127.0.0.1:${server.address.port}/bank/consent?paymentRegId=reg-1"
        server.createContext("/consent-authorization") { ex ->
            answer.await(10, TimeUnit.SECONDS)
            val body = """{"bankName":"Testbank","bic":"TESTDEFF","paymentRegId":"reg-1","location":"$bankPage"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            MComSDK.serviceUrl = "http://127.0.0.1:${server.address.port}"
            MComSDK.applicationId = "app-4711"
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val consent = Consent(FragmentPresenter()).apply { showPreviousData("""{"bankName":"Testbank","institutionId":"inst-1","applicationId":"app-4711"}""") }
            // commitNow attaches the fragment synchronously, so its views can be found right
            // after.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, consent).commitNow()
            val button = activity.findViewById<Button>(R.id.authUrl)
            val webView = activity.findViewById<WebView>(R.id.webview)

            tap(button)
            // While the answer is held back the button is disabled, so the tap does nothing and
            // the WebView has loaded no URL.
            assertFalse(button.isEnabled)
            assertEquals(null, shadowOf(webView).lastLoadedUrl)

            answer.countDown()
            val until = System.currentTimeMillis() + 10_000
            // The answer arrives on a background thread, and its result reaches the button only
            // after the main looper runs, so the test polls for up to 10 seconds and idles the
            // looper each round.
            while (!button.isEnabled && System.currentTimeMillis() < until) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            tap(button)
            // Once the button is enabled, the tap loads the location from the answer into the
            // WebView.
            assertEquals(bankPage, shadowOf(webView).lastLoadedUrl)
        } finally {
            // The latch is released here too, so a failed assertion cannot leave the handler
            // waiting while the server stops.
            answer.countDown()
            server.stop(0)
        }
    }

    /** Taps as a finger does: down and up on the view, then lets the main looper run the click. */
    private fun tap(view: View) {
        // Down and up share one timestamp, so the gesture is a short tap. View posts the click to
        // the main looper instead of running it during ACTION_UP, which is why idle() follows.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
