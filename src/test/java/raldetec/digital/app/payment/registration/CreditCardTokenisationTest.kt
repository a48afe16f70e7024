package raldetec.digital.app.payment.registration

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import java.util.Calendar

/**
 * The credit card step of the payment registration: the card typed into its screen is tokenised by
 * the card SDK against the stand-in's card service (https), and the registration goes on to the data check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditCardTokenisationTest {

    @Before
    fun trustTheStandIn() = trustStandInCardService()

    @After
    fun endProcess() = AppHost.endProcess()

    private fun RaldetecTextFieldViewModel.type(text: String) {
        onFocus(true)
        onTextChanged(TextFieldValue(text, TextRange(text.length)))
        onFocus(false)
    }

    @Test
    fun typedCardIsTokenisedAndTheDataCheckOpens() {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/payment-registration/payment-credit-card-manuel"))
            as MainPaymentRegistrationActivity
        AppHost.run(2000) // the SDK loads its configuration
        val card = activity.creditCardViewModel
        card.holderViewModel.type("Erika Mustermann")
        card.cardNumberViewModel.type("4111111111111111")
        card.validUntilViewModel.type("12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2))
        card.cvcViewModel.type("123")
        AppHost.run(500)
        AppHost.click(activity, activity.getString(R.string.PaymentRegistration_CreditCardInformation_Button_Submit))
        showsWithin(activity, activity.getString(R.string.PaymentRegistration_CheckData_Title))

        val data = activity.registrationData.data
        assertTrue(data.ccToken, data.ccToken!!.startsWith("tok-"))
        assertTrue(data.ccId, data.ccId!!.startsWith("card-"))
        assertTrue(AppHost.screenText(activity).contains("XXXX-XXXX-XXXX-1111"))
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

/** Frames run as the clock goes on (the screens animate), and the JVM trusts the stand-in's https certificate. */
fun trustStandInCardService() {
    ShadowChoreographer.setPaused(true)
    System.setProperty("javax.net.ssl.trustStore", standin.TorroroTls.trustStore().path)
    System.setProperty("javax.net.ssl.trustStorePassword", "standin")
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
}
