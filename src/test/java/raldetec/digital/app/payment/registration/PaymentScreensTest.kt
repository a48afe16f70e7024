package raldetec.digital.app.payment.registration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** The payment registration's steps open from their routes (raldetec://main/payment-registration/<step>). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentScreensTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun eachStepOpensFromItsRoute() {
        trustStandInCardService() // the registration builds the card SDK, whose HTTP client (static) keeps the trust it starts with
        // Each route's last segment maps to a title string that only that step shows.
        val steps = mapOf(
            "payment-intro" to R.string.PaymentRegistration_Intro_Title,
            "payment-personaldata" to R.string.UserRegistration_Step1_Salutation_Title,
            "payment-iban-input" to R.string.PaymentRegistration_BankAccountInformation_Title,
            "payment-pin-screen" to R.string.PaymentRegistration_PIN_Title,
            "payment-sms-pending" to R.string.PaymentRegistration_SMSCode_Title,
        )
        for ((step, title) in steps) {
            // launch also follows the activities the first one starts, so the class check proves
            // the link ended in the registration activity itself.
            val activity = AppHost.launch(AppHost.intentFor("raldetec://main/payment-registration/$step"))
            assertEquals(MainPaymentRegistrationActivity::class.java, activity.javaClass)
            showsWithin(activity, activity.getString(title))
            // Finished so that the next step's launch starts a new activity.
            activity.finish()
        }
    }

    @Test
    fun aClosedRegistrationNoLongerActsOnItsEvents() {
        trustStandInCardService()
        val intro = AppHost.intentFor("raldetec://main/payment-registration/payment-intro")
        // Launching once sets up the device state through AppHost. That activity is finished right
        // away, and only the controller's activity below is examined.
        AppHost.launch(intro).finish()
        val controller = Robolectric.buildActivity(MainPaymentRegistrationActivity::class.java, intro).setup()
        // The event source is kept before destruction so an event can still be added afterwards.
        val events = controller.get().eventDataSource
        controller.pause().stop().destroy()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so that only activities started after the destruction would be seen.
        app.clearNextStartedActivities()
        // a request still running when the activity closed ends with an event
        events.addEvent(RegistrationEvent.OpenSettings)
        // Five 100 ms looper steps give the event time to be handled.
        AppHost.run(500)
        assertNull(app.nextStartedActivity)
    }
}
