/*
 * Calls PaymentRegistrationNavController.getStartIntentByStatus with a PaymentStatus built for
 * each case and compares the resulting intents with the URIs that
 * UriDestination.PaymentRegistration builds for the same context. The intent is a view intent
 * limited to the app's own package, so only its data URI tells the start screens apart.
 */
package raldetec.digital.app.payment.registration

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import de.raldetec.app.navigation.UriDestination
import de.raldetec.data.user.PaymentRegistrationState
import de.raldetec.payment.PaymentStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController

/**
 * How the payment registration is reached: the start screen chosen from the payment status.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRegistrationStartTest {

    @Test
    fun paymentStatusChoosesTheStartScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val uris = UriDestination.PaymentRegistration(context)
        // Each case builds a fresh PaymentStatus through setStatus, so no state carries over
        // between cases.
        fun start(status: PaymentStatus.Status, tender: PaymentStatus.Tender): Intent =
            PaymentRegistrationNavController.getStartIntentByStatus(context, PaymentStatus().setStatus(status, tender))

        val intro = start(PaymentStatus.Status.CAN_REGISTER, PaymentStatus.Tender.UNKNOWN)
        assertEquals(Intent.ACTION_VIEW, intro.action)
        assertEquals(context.packageName, intro.`package`)
        assertEquals(uris.getIntroUri(), intro.data)
        // A pending credit card transaction opens card validation in its pending state, and a
        // pending SMS check on a bank account opens the SMS pending screen.
        assertEquals(
            uris.getCreditCardValidationUri(PaymentRegistrationState.PENDING),
            start(PaymentStatus.Status.TRANSACTION_PENDING, PaymentStatus.Tender.CREDIT_CARD).data
        )
        assertEquals(
            uris.getSmsPendingUri(),
            start(PaymentStatus.Status.SMS_VERIFICATION_PENDING, PaymentStatus.Tender.BANK_ACCOUNT).data
        )
        // An already registered user gets the intro again, the same as one who can register.
        assertEquals(uris.getIntroUri(), start(PaymentStatus.Status.REGISTERED, PaymentStatus.Tender.BANK_ACCOUNT).data)
    }
}
