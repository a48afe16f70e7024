package raldetec.digital.app.payment.registration

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import java.util.Base64
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.payment.registration.ui.paymentNavController
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import java.util.Calendar

/**
 * The credit card step of the payment registration: the card typed into its screen is tokenised by
 * the card SDK against the stand-in's card service (https), and the registration goes on to the data
 * check; a 3-D Secure challenge for that card comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditCardTokenisationTest {

    @Before
    fun trustTheStandIn() = trustStandInCardService()

    @After
    fun endProcess() = AppHost.endProcess()

    /** Opens the card step, types a card and submits it; returns the activity once the data check shows. */
    private fun registerCard(): MainPaymentRegistrationActivity {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/payment-registration/payment-credit-card-manuel"))
            as MainPaymentRegistrationActivity
        AppHost.run(2000) // the SDK loads its configuration
        activity.creditCardViewModel.typeACardAndSubmit()
        AppHost.run(3000)
        return activity
    }

    @Test
    fun typedCardIsTokenisedTheDataCheckOpensAnd3dSecureNeverPasses() {
        val activity = registerCard()
        val data = activity.registrationData.data
        assertTrue(data.ccToken, data.ccToken!!.startsWith("tok-"))
        assertTrue(data.ccId, data.ccId!!.startsWith("card-"))
        val route = paymentNavController.navController.currentDestination?.route
        assertEquals(UriDestination.PaymentRegistration(activity).pathCheckData, route)

        // 3-D Secure version 2 for the card just registered (one app run: the registration's SDK instance)
        val request = Base64.getEncoder().encodeToString(
            """{"deviceApplicationId":"${activity.registrationData.data.appToken}","payerAuth":{"threedsVersion":"2.2.0","transactionId":"t-1","payload":"p"}}""".toByteArray())
        var result: Challenge3dSecureResult? = null
        activity.cardSdk.challenge3dSecure(request, activity, object : Challenge3dSecureListener {
            override fun on3dSecureDone(result_: Challenge3dSecureResult) { result = result_ }
        }, true)
        AppHost.run(1000)
        // the challenge runs in the Cardinal SDK, whose stand-in has no engine to show it
        assertEquals(ResultStatus.ERROR, result!!.resultStatus)
        assertEquals(Challenge3dSecureErrorState.UNEXPECTED_ERROR, result!!.errorState)
    }
}

/** Lets the app run until [text] shows (the screens change with an animation), at most [millis]. */
fun showsWithin(activity: android.app.Activity, text: String, millis: Long = 6000): Boolean {
    var left = millis
    while (left > 0) {
        AppHost.run(500)
        AppHost.savePng(activity, java.io.File("target/last-screen.png")) // draws the frame, so what shows is laid out
        if (AppHost.screenText(activity).contains(text)) return true
        left -= 500
    }
    throw AssertionError("\"$text\" does not show: " + AppHost.screenText(activity))
}

/** Nothing of an earlier test holds back the frames, and the JVM trusts the stand-in's https certificate. */
fun trustStandInCardService() {
    framesRunWithTheClock()
    AppHost.trustStandIn()
    standin.SsoTls.ensureCards(8444) // when another run's stand-in holds 8089, its https side may be missing
}

/**
 * The main thread's Choreographer and AsyncTask's executor outlive a test: what an earlier test left
 * scheduled would hold back this one (the host runs frames with the clock from launch on).
 */
fun framesRunWithTheClock() {
    val choreographer = android.view.Choreographer.getInstance()
    org.robolectric.util.ReflectionHelpers.setField(choreographer, "mFrameScheduled", false)
    org.robolectric.util.ReflectionHelpers.setField(choreographer, "mLastFrameTimeNanos", 0L)
    // AsyncTask's executor is a static too: a task an earlier test left waiting holds back this test's tasks
    org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool())
}

/** The user types into the field (what the field does when focused, typed into and left). */
fun RaldetecTextFieldViewModel.type(text: String) {
    onFocus(true)
    onTextChanged(TextFieldValue(text, TextRange(text.length)))
    onFocus(false)
}

/** The user types a Visa test card, valid for two more years, and submits it (what its submit button does). */
fun CreditCardViewModel.typeACardAndSubmit() {
    holderViewModel.type("Erika Mustermann")
    cardNumberViewModel.type("4111111111111111")
    validUntilViewModel.type("12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2))
    cvcViewModel.type("123")
    AppHost.run(500)
    onVerifyDataClicked()
}
