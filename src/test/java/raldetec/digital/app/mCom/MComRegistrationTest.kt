/*
 * Tests of the mCom payment SDK: the token fetch through the app's MComApi, the SDK's registration
 * check, the registration screen surviving a rotation, and the SDK's own check of customer
 * details. Each SDK test first calls setupSdkFlow with a listener that records errors and throws
 * on success or cancel, so only the error path can pass. The token test starts the local server
 * before the Retrofit client calls the URL from mcom_api_url, then configures the SDK before
 * asking it to validate.
 */
package raldetec.digital.app.mCom

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.raldetec.app.R
import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.config.Styles
import de.rentavex.mComSDK.config.Texts
import de.rentavex.mComSDK.domain.ZWCustomerDetails
import de.rentavex.mComSDK.domain.response.PaymentTokenRegistrationResponse
import de.rentavex.mComSDK.domain.config.ZWConfig
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationError
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.SdkResultListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.Base64
import java.util.UUID

/**
 * The mCom registration call as MComEntryFragment makes it: the SDK set up with the stand-in's
 * /mcom URL, the merchant token from the stand-in's token endpoint (the app's MComApi), then the
 * SDK's registration check. The SDK verifies the token against its own built-in key, which the
 * stand-in does not hold: the check stays refused and the SDK's listener gets the error.
 */
@RunWith(RobolectricTestRunner::class)
class MComRegistrationTest {

    @Test
    fun standInTokenIsFetchedAndTheSdkReportsItsRefusalToTheListener() {
        // The server is started before any request, since the blocking token call below needs an
        // answer.
        AppHost.startServer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context: Context = activity
        // Scalars is registered before Gson, so a String response such as the JWT is taken as
        // plain text rather than parsed as JSON.
        val api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.mcom_api_url))
            .client(OkHttpClient.Builder().build())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(MComApi::class.java)
        val customer = UUID.randomUUID()
        val jwt = api.getToken(MComTokenDto("INTEGRATION_ID_PLACEHOLDER", customer.toString())).blockingGet()
        // A JWT is header.payload.signature, each part base64url-encoded; index 1 is the payload,
        // decoded without checking the signature, and it must carry the customer UUID sent in the
        // request.
        val payload = JSONObject(String(Base64.getUrlDecoder().decode(jwt.split(".")[1])))
        assertTrue(payload.toString(), payload.toString().contains(customer.toString()))

        val errors = mutableListOf<String>()
        // configure must run before validateRegistrationData so the SDK sends its check to the URL
        // from mcom_server_url, in staging and German.
        MComSDK.configure(ZWConfig(context.getString(R.string.mcom_server_url), ZWConfig.ZWEnvironment.STAGING, ZWConfig.ZWLanguage.de))
        setupFlow(activity, errors)
        val details = ZWCustomerDetails("Erika", "Muster", "1980-01-01", "erika@example.org", "+4915100000000",
            ZWCustomerDetails.Address("Weg 1", "Stadt", "12345", "DE"))

        // The check suspends, so runBlocking waits for it; the refusal comes back as NO_OK with a
        // single INVALID_AUTHENTICATION code and also reaches the listener exactly once.
        val checked = runBlocking { MComSDK.validateRegistrationData(jwt, customer, details, context).await() }
        assertEquals(ValidationResponseStatus.NO_OK, checked.responseStatus)
        assertEquals(listOf(ErrorCodes.INVALID_AUTHENTICATION.toString()), checked.errorCodes)
        assertEquals(1, errors.size)
        assertTrue(errors[0], errors[0].contains("INVALID_AUTHENTICATION"))
    }

    /**
     * The signed-in user's registration screen, opened by its link, is rebuilt when the device is rotated (the
     * SDK's refusal leaves its entry screen showing).
     */
    @Test
    @Config(application = BrowserDeviceApplication::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registrationScreenIsRebuiltAfterARotation() {
        try {
            SsoBrowser.login()
            // Built with the deep-link intent so the activity opens the registration flow; setup
            // takes it through create, start and resume.
            val controller = Robolectric.buildActivity(MComActivity::class.java, AppHost.intentFor("raldetec://mcom-payment")).setup()
            AppHost.run()
            // recreate destroys and rebuilds the activity as a rotation does; the lookup then
            // reads whichever fragment the rebuilt container holds.
            controller.recreate()
            AppHost.run()
            val shown = controller.get().supportFragmentManager.findFragmentById(raldetec.digital.app.payment.registration.R.id.fragment_container_view)
            assertTrue("$shown", shown is MComEntryFragment)
        } finally {
            // The process is ended in finally because this class has no @After, so it ends even
            // when the assertion fails.
            AppHost.endProcess()
        }
    }

    /** Customer details without last name and email: both are reported, and no check is started. */
    @Test
    fun blankCustomerDetailsAreReportedWithoutStartingTheCheck() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<String>()
        setupFlow(activity, errors)
        val details = ZWCustomerDetails("Erika", "", "1980-01-01", "", "+4915100000000",
            ZWCustomerDetails.Address("Weg 1", "Stadt", "12345", "DE"))

        // The token only has to look like a JWT; the result lists the missing last name before the
        // missing email, and the listener stays silent.
        val result = runBlocking { MComSDK.paymentTokenRegistration("a.b.c", UUID.randomUUID(), details, activity).await() }
        assertEquals(listOf(PaymentTokenRegistrationError.MISSING_CUSTOMER_DETAIL_LASTNAME, PaymentTokenRegistrationError.MISSING_CUSTOMER_DETAIL_EMAIL),
            (result as PaymentTokenRegistrationResponse).errorCodes)
        assertEquals(emptyList<String>(), errors)
    }

    /**
     * Registers the SDK's flow on the activity's content view with default styles and texts;
     * onError only records the message, so one SDK error adds exactly one entry.
     */
    private fun setupFlow(activity: FragmentActivity, errors: MutableList<String>) =
        MComSDK.setupSdkFlow(activity.supportFragmentManager, android.R.id.content,
            Configuration(Styles(), Texts(Texts.InstitutionsView(), Texts.ManualIbanEntryView(), Texts.ConsentView())),
            object : SdkResultListener {
                override fun onSuccess(result: String) = throw AssertionError("registered: $result")
                override fun onError(error: String) { errors += error }
                override fun onCancel(result: String) = throw AssertionError("cancelled")
            }, GlobalScope, Fragment())
}
