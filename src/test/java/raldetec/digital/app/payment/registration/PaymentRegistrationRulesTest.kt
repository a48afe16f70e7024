/*
 * Checks the validation and formatting functions behind the payment registration forms by calling
 * them directly with sample inputs, and drives a PinScreenViewModel to see which PIN states it
 * reports. Validators return results whose isValid and errorText are read; formatters return
 * strings, or null when the input can't be converted. The PIN test relies on the model calling
 * onNavigate only once a PIN passes every rule, so the recorded destinations show when the
 * confirmation would open.
 */
package raldetec.digital.app.payment.registration

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.PinStatus
import de.raldetec.payment.PaymentRegistrationData
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.ui.creditcard.ccNumberToInternalFormat
import raldetec.digital.app.payment.registration.ui.creditcard.cvcValidator
import raldetec.digital.app.payment.registration.ui.creditcard.holderNameValidator
import raldetec.digital.app.payment.registration.ui.creditcard.numberFormatter
import raldetec.digital.app.payment.registration.ui.creditcard.numberValidator
import raldetec.digital.app.payment.registration.ui.creditcard.validUntilFormatter
import raldetec.digital.app.payment.registration.ui.creditcard.validUntilFromScannerFormatToUiFormat
import raldetec.digital.app.payment.registration.ui.creditcard.validUntilToInternalFormat
import raldetec.digital.app.payment.registration.ui.pin.PinScreenViewModel
import raldetec.digital.app.payment.registration.util.getSupportedCountryIbanLength
import raldetec.digital.app.payment.registration.util.ibanValidator
import raldetec.digital.app.payment.registration.util.nameValidator
import raldetec.digital.app.payment.registration.util.validateBirthday
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The rules the payment registration screens rest on: IBAN, card and personal data checks, PIN
 * rules.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRegistrationRulesTest {

    @Test
    fun ibanIsCheckedByCountryLengthAndCheckDigits() {
        // 22 is the full length of this German IBAN; an unknown country prefix gives -1 rather
        // than an exception.
        assertEquals(22, getSupportedCountryIbanLength("DE89370400440532013000"))
        assertEquals(-1, getSupportedCountryIbanLength("XX00"))
        // The spaced form is accepted, so grouping spaces are ignored. Changing only the last
        // digit keeps the length but is rejected, so the check digits are verified. Inputs that
        // are too short fail as well.
        assertTrue(ibanValidator("DE89 3704 0044 0532 0130 00").isValid)
        assertFalse(ibanValidator("DE89 3704 0044 0532 0130 01").isValid)
        assertFalse(ibanValidator("DE89 3704").isValid)
        assertFalse(ibanValidator("D").isValid)
    }

    @Test
    fun cardDataIsValidatedAndFormatted() {
        // The formatter groups 16 digits into four dash-separated blocks of four,
        // ccNumberToInternalFormat strips the dashes again, and the number validator takes the
        // dashed form.
        assertEquals("4111-1111-1111-1111", numberFormatter("4111111111111111"))
        assertEquals("4111111111111111", ccNumberToInternalFormat("4111-1111-1111-1111"))
        assertTrue(numberValidator("4111-1111-1111-1111").isValid)
        // Only the final digit differs from the accepted number, so the validator looks at the
        // digits' values and not just their count.
        assertFalse(numberValidator("4111-1111-1111-1112").isValid)
        assertTrue(cvcValidator("123").isValid)
        assertFalse(cvcValidator("12a").isValid)
        // Holder names need at least two characters: "Al" passes and "A" fails.
        assertTrue(holderNameValidator("Al").isValid)
        assertFalse(holderNameValidator("A").isValid)
        // The UI shows MM/YY, the internal format is YYMM and the scanner delivers YY/MM. So
        // "1225" becomes "12/25", "12/25" becomes "2512", and the scanner's "25/12" becomes
        // "12/25". A scanner value without the slash gives null.
        assertEquals("12/25", validUntilFormatter("1225"))
        assertEquals("2512", validUntilToInternalFormat("12/25"))
        assertEquals("12/25", validUntilFromScannerFormatToUiFormat("25/12"))
        assertNull(validUntilFromScannerFormatToUiFormat("2512"))
    }

    @Test
    fun personalDataNeedsTwoLetterNamesAndAnAdultBirthday() {
        // The second argument is the error text resource the result carries when the name is too
        // short.
        assertFalse(nameValidator("A", R.string.Error_General).isValid)
        assertTrue(nameValidator("Al", R.string.Error_General).isValid)

        // Birthdays are read as dd.MM.yyyy. 31 February does not exist, so the date fails with the
        // not-valid text rather than being rolled over to March.
        assertTrue(validateBirthday("01.01.1980").isValid)
        val notADate = validateBirthday("31.02.1980")
        assertFalse(notADate.isValid)
        assertEquals(R.string.Error_BirthdayNotValid, notADate.errorText)
        // Built from today's date, so the birthday lies exactly ten years back whenever the test
        // runs and stays under the adult limit.
        val tenYearsAgo = LocalDate.now().minusYears(10).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val underage = validateBirthday(tenYearsAgo)
        assertFalse(underage.isValid)
        assertEquals(R.string.Error_BirthdayUnderage, underage.errorText)
    }

    @Test
    fun pinRulesDecideWhetherTheConfirmationOpens() {
        val destinations = mutableListOf<NavDestination>()
        // The model only needs somewhere to send events; this source drops every event and never
        // emits any.
        val events = object : EventDataSource<RegistrationEvent> {
            override fun addEvent(event: RegistrationEvent) = Unit
            override fun observeEvents(): Observable<RegistrationEvent> = Observable.empty()
        }
        val model = PinScreenViewModel(events, PaymentRegistrationData(), AnalyticsManager.Builder().build())
        model.onNavigate = { destinations.add(it) }

        // Three digits count as incomplete. The next three four-digit PINs each break one rule:
        // all digits equal, an ascending run, and only two distinct digits.
        model.onPinChanged("123")
        assertEquals(PinStatus.UNCOMPLETE, model.pinState.value)
        model.onPinChanged("1111")
        assertEquals(PinStatus.EQUAL_NUMBERS, model.pinState.value)
        model.onPinChanged("1234")
        assertEquals(PinStatus.SEQUENCE, model.pinState.value)
        model.onPinChanged("1212")
        assertEquals(PinStatus.ONLY_TWO_NUMBERS, model.pinState.value)
        // None of the rejected PINs led to a navigation.
        assertTrue(destinations.isEmpty())

        // 1394 breaks none of the rules, so the state becomes OK and exactly one PinConfirmation
        // navigation is recorded.
        model.onPinChanged("1394")
        assertEquals(PinStatus.OK, model.pinState.value)
        assertEquals(listOf<NavDestination>(NavDestination.PinConfirmation), destinations)
    }
}
