/*
 * A bridge object a WebView exposes to page JavaScript. The page posts a JSON string to
 * postMessage, which extracts the token and email and hands them to the listener as
 * PendingRegistrationData.
 */
package raldetec.digital.usermanagement.ui.registration

import android.webkit.JavascriptInterface
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import org.json.JSONObject

class RegistrationHandler(private val registrationDataResponseListener: RegistrationDataResponseListener) {

    @JavascriptInterface
    fun postMessage(value: String) {
        val jsonObject = JSONObject(value)
        // The text "null" becomes a Kotlin null token; getString throws JSONException if either
        // key is absent.
        val verificationToken = jsonObject.getString(VERIFICATION_TOKEN_KEY).takeIf {
            it != "null"
        }
        val email = jsonObject.getString("email")
        registrationDataResponseListener.onReceived(
            PendingRegistrationData(
                verificationToken = verificationToken,
                email = email
            )
        )
    }

    interface RegistrationDataResponseListener {
        fun onReceived(value: PendingRegistrationData)
    }

    companion object {
        private const val VERIFICATION_TOKEN_KEY = "verificationToken"
        const val HANDLER_NAME = "registrationHandler"
    }
}
