/*
 * Registers a bank account with a PIN through the app's payment data source, then opens the
 * checkout and checks its two codes. Asynchronous calls are awaited by running queued work until
 * the Single answers. The PIN screen is started from the intent that the checkout asked a result
 * for, and its result is handed back, so the view model moves from Loyalty to Payment mode.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dratarel.wsmodule.models.Gender
import de.raldetec.app.BaseApplication
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.payment.PaymentRegistrationContainer
import de.raldetec.util.BarcodeUtil
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.payment.registration.allowNoLocation
import raldetec.digital.app.payment.registration.noPaymentYet
import raldetec.digital.app.payment.registration.smsCode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import java.util.Date

/**
 * The checkout of a user with a registered bank account and PIN: the loyalty code shows at once, the
 * payment code after the PIN; a wrong PIN gets the PIN screen's own error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutCodesTest {

    /** The process ends, and the stand-in is left as the other tests find it: no payment method, no PIN. */
    @After
    fun endProcess() {
        AppHost.endProcess()
        noPaymentYet()
    }

    /**
     * Subscribes, then runs queued work in 500 ms steps, at most 40 times, until the Single
     * answers. A failure is rethrown, and if no answer arrives in those steps, result!! throws a
     * NullPointerException.
     */
    private fun <T : Any> await(single: Single<T>): T {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        repeat(40) { if (result == null) AppHost.run(500) }
        return result!!.getOrThrow()
    }

    /**
     * Returns the fragment and every fragment nested below it, depth first, since the PIN fragment
     * may sit inside another fragment.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun loyaltyCodeShowsAndThePaymentCodeAfterTheRightPin() {
        // Starts from no payment method, whatever an earlier test left behind.
        noPaymentYet()
        SsoBrowser.login()
        FeatureScreens.chooseShop()
        // a bank account registered through the app's payment source with the PIN 1394: a wrong SMS code is refused, the right one passes
        val payment = BaseApplication.getDataComponent().providePaymentDataSource()
        val account = PaymentRegistrationContainer().setFirstName("Erika").setLastName("Mustermann").setStreet("Musterstraße")
            .setHouseNo("1").setZip("20095").setCity("Hamburg").setPhoneNumber("1701234567").setIban("DE89370400440532013000")
            .setDob(Date(315532800000)).setGender(Gender.FEMALE)
        account.setPin("1394")
        // The payment status is awaited before the sign-up starts.
        await(payment.paymentStatus())
        allowNoLocation()
        await(payment.signUpPayment(account))
        // Builds a six-digit code that always differs from the right one: 123456 becomes 123457,
        // and 999999 wraps to 0, which padStart turns into 000000.
        val wrongCode = ((smsCode().toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        // The wrong code must fail the sign-up's completion, and only then is the right code
        // expected to leave the account registered.
        assertTrue(runCatching { await(payment.finishBankSignup(null, wrongCode)) }.isFailure)
        assertTrue(await(payment.finishBankSignup(null, smsCode())).isRegistered)

        val app = RuntimeEnvironment.getApplication()
        // follow = 0 keeps the checkout itself, so its view model can be read.
        val checkout = AppHost.launch(CheckoutActivity.getNewCheckoutActivityIntent(app), follow = 0) as CheckoutActivity
        AppHost.run(3000)
        val model = checkout.viewModel
        assertEquals(CheckoutScreenMode.Loyalty, model.mode.value)
        val loyaltyId = model.raldetecId.value!!
        assertEquals(BarcodeUtil.nowIdToEAN(loyaltyId), model.token.value)
        val shown = AppHost.screenText(checkout)
        // "Valid for " has ten characters, so a length above 10 means the validity line shows a
        // value after the prefix.
        assertTrue(shown.toString(), shown.contains(model.token.value) && shown.any { it.startsWith("Valid for ") && it.length > 10 })

        // to pay, the user switches the mode: the PIN screen opens
        model.onSwitchModeClicked()
        AppHost.run(1000)
        // The intent the checkout started for a result is kept, so that the same intent is handed
        // back with the result below.
        val pinIntent = shadowOf(checkout).nextStartedActivityForResult.intent
        val pinScreen = AppHost.start(pinIntent) as FragmentActivity
        val pin = pinScreen.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<PinFragment>().first()
        pin.onPinInputCompleted("1395") // what the number pad does after the fourth digit
        AppHost.run(3000)
        // The expected error is the plural resource's text for the count 2, formatted with 2.
        val wrong = pinScreen.resources.getQuantityString(R.plurals.enter_pin_wrong_info, 2, 2)
        assertTrue(AppHost.screenText(pinScreen).toString(), AppHost.screenText(pinScreen).contains(wrong))

        pin.onPinInputCompleted("1394")
        AppHost.run(3000)
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        // The PIN screen's result code and intent are passed to the checkout as the answer to its
        // request.
        shadowOf(checkout).receiveResult(pinIntent, Activity.RESULT_OK, shadowOf(pinScreen).resultIntent)
        AppHost.run(2000)
        assertEquals(CheckoutScreenMode.Payment, model.mode.value)
        val paymentId = model.raldetecId.value!!
        // The payment code must come from a new id, not from the loyalty id shown before.
        assertNotEquals(loyaltyId, paymentId)
        assertEquals(BarcodeUtil.nowIdToEAN(paymentId), model.token.value)
        assertTrue(AppHost.screenText(checkout).toString(), AppHost.screenText(checkout).contains(model.token.value))
    }
}
