package raldetec.digital.app.payment.registration

import android.Manifest
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.ViewGroup
import com.torroro.card.core.api.secure3d.Secure3DActivity
import de.raldetec.app.BaseApplication
import de.raldetec.payment.PaymentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import java.net.HttpURLConnection
import java.net.URL

/**
 * The payment registration as a new user goes through it, signed in with a shop: from the intro over
 * the method, the personal data and a chosen PIN to the registered card (after its 3-D Secure page)
 * or bank account (after the SMS code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentRegistrationFlowTest {

    /** The process ends, and the stand-in is left as the other tests find it: no payment method, no PIN. */
    @After
    fun endProcess() {
        AppHost.endProcess()
        noPaymentYet()
    }

    /** Signed in, from payment-intro: the method, the personal data and the PIN 1394, chosen and confirmed. */
    private fun registerUpToTheMethod(method: Int): MainPaymentRegistrationActivity {
        trustStandInCardService()
        noPaymentYet()
        SsoBrowser.login()
        FeatureScreens.chooseShop()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/payment-registration/payment-intro"))
            as MainPaymentRegistrationActivity
        // a phone without an enrolled fingerprint: no biometric step (the JVM has no Android key store for it)
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        AppHost.click(activity, activity.getString(R.string.PaymentRegistration_Intro_Button_Confirm))
        AppHost.click(activity, activity.getString(method))
        showsWithin(activity, activity.getString(R.string.UserRegistration_Step1_Salutation_Title))
        with(activity.paymentPersonalDataViewModel) {
            foreNameViewModel.type("Erika")
            nameViewModel.type("Mustermann")
            streetViewModel.type("Musterstraße")
            streetNoViewModel.type("1")
            zipCodeViewModel.type("20095")
            cityViewModel.type("Hamburg")
            phoneNumberViewModel.type("1701234567")
            birthdayViewModel.type("01.01.1980")
        }
        AppHost.run(1000) // the screen shows the filled form: "Next" is enabled then
        AppHost.click(activity, activity.getString(R.string.Button_Next))
        // a new user has no PIN yet: it is chosen and confirmed (what the PIN fields do when typed into)
        showsWithin(activity, activity.getString(R.string.PaymentRegistration_PIN_Title))
        activity.pinScreenViewModel.onPinChanged("1394")
        AppHost.run(1500)
        activity.pinConfirmationScreenViewModel.onPinChanged("1394")
        AppHost.run(4000)
        return activity
    }

    /** The check data step: the user switches the consents on and sends. */
    private fun sendTheData(activity: MainPaymentRegistrationActivity) {
        showsWithin(activity, activity.getString(R.string.PaymentRegistration_CheckData_Title), 10000)
        activity.checkDataScreenViewModel.onTorroroAccepted(true)
        activity.checkDataScreenViewModel.onSepaAccepted(true)
        AppHost.run(1000)
        AppHost.click(activity, activity.getString(R.string.Button_Send))
    }

    private fun status(): PaymentStatus {
        var status: PaymentStatus? = null
        BaseApplication.getDataComponent().providePaymentDataSource().paymentStatus().subscribe({ status = it }, { throw it })
        repeat(20) { if (status == null) AppHost.run(500) }
        return status!!
    }

    @Test
    fun cardRegistersAfterItsVersion1CheckAndIsListedUntilDeleted() {
        val activity = registerUpToTheMethod(R.string.PaymentRegistration_PaymentMethodSelection_Option_CreditCard)
        activity.creditCardViewModel.typeACardAndSubmit()
        sendTheData(activity)

        // the Visa card's 3-D Secure (version 1) page opens in the card SDK's activity
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var page: android.content.Intent? = null
        repeat(40) {
            val next = started.nextStartedActivity
            if (page == null && next?.component?.className == Secure3DActivity::class.java.name) page = next
            else if (page == null && next == null) AppHost.run(500)
        }
        assertTrue("no 3-D Secure page", page != null)
        val controller = Robolectric.buildActivity(Secure3DActivity::class.java, page).setup()
        val webView = controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // what the user does on it: confirms; the page goes on to its result
        val challenge = shadowOf(webView).lastLoadedUrl
        val form = Regex("action=\"([^\"]+)\"").find(URL(challenge).readText())!!.groupValues[1]
        val confirm = URL(form).openConnection() as HttpURLConnection
        confirm.instanceFollowRedirects = false
        val result = Uri.parse(confirm.getHeaderField("Location"))
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = result
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy() // as Android ends a finished activity

        showsWithin(activity, activity.getString(R.string.PaymentRegistration_CreditCardValidation_Success_Title))
        activity.finish()

        // the overview lists it; deleting it (the edit screen's delete, confirmed) leaves none
        val overview = AppHost.launch(AppHost.intentFor("raldetec://main/payment-registration/payment-overview"))
            as MainPaymentRegistrationActivity
        AppHost.run(2000)
        assertTrue(AppHost.screenText(overview).toString(), AppHost.screenText(overview).any { it.endsWith("1111") })
        overview.editPaymentViewModel.onDeletePaymentConfirmed()
        AppHost.run(2000)
        assertEquals(PaymentStatus.Status.CAN_REGISTER, status().status)
    }

    @Test
    fun bankAccountRegistersAfterTheSmsCode() {
        val activity = registerUpToTheMethod(R.string.PaymentRegistration_PaymentMethodSelection_Option_Sepa)
        allowNoLocation()
        activity.ibanInputScreenViewModel.ibanViewModel.type("DE89370400440532013000")
        AppHost.run(1000)
        AppHost.click(activity, activity.getString(R.string.PaymentRegistration_IBAN_VerifyData))
        sendTheData(activity)

        // the device check passed and the SMS went out: the user types the code it carries
        showsWithin(activity, activity.getString(R.string.PaymentRegistration_SMSCode_Title))
        activity.smsPendingViewModel.smsCodeViewModel.type(smsCode())
        AppHost.run(1000)
        AppHost.click(activity, activity.getString(R.string.Button_Send))
        showsWithin(activity, activity.getString(R.string.PaymentRegistration_BankAccountVerification_Success_Title), 10000)
        val registered = status()
        assertEquals(PaymentStatus.Status.REGISTERED, registered.status)
        assertEquals(true, registered.paymentSettings!!.isPaymentPinSet) // the chosen PIN was sent with it
    }
}

/** The stand-in's demo user has no payment method and no PIN yet, as after the stand-in's start (earlier tests of this JVM may have set them). */
fun noPaymentYet() {
    val data = Class.forName("standin.Data")
    synchronized(data) {
        data.getDeclaredField("paymentPin").apply { isAccessible = true }.set(null, null)
        data.getDeclaredField("pinFailures").apply { isAccessible = true }.set(null, 0)
        (data.getDeclaredField("TENDERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }
}

/**
 * The user has not allowed the precise location: the device check goes without it (with it, the app asks
 * Google Play services for the location settings, which the JVM's device lacks).
 */
fun allowNoLocation() = shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

/** The code of the last SMS the stand-in's device check sent (what the user's phone shows). */
fun smsCode(): String =
    Class.forName("standin.Rest").getDeclaredField("lastSmsCode").apply { isAccessible = true }.get(null) as String
