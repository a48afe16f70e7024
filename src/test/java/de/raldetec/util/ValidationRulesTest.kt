/*
 * Checks the app's input rules by calling them directly with fixed inputs and comparing against
 * the expected result. It covers payment PIN classification, card type, checksum, CVV and expiry
 * checks, the element type of a mapped array, clickable link spans on a text view, and the
 * form-field validators. Only the span test needs Robolectric, for the application context a
 * TextView is built on.
 */
package de.raldetec.util

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.raldetec.app.data.Link
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.validation.PinStatus
import de.raldetec.util.CreditCardValidator.Cards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The rules the payment registration and the forms check input against. */
@RunWith(RobolectricTestRunner::class)
class ValidationRulesTest {

    @Test
    fun paymentPinRules() {
        assertEquals(PinStatus.OK, PinValidationUtil.isPinValid("1357"))
        // Each of these PINs breaks one rule, named by the status it should get: a letter among
        // the digits, one repeated digit, a descending run, and two digits alternating.
        assertEquals(PinStatus.INVALID_CHARACTERS, PinValidationUtil.isPinValid("12a4"))
        assertEquals(PinStatus.EQUAL_NUMBERS, PinValidationUtil.isPinValid("7777"))
        assertEquals(PinStatus.SEQUENCE, PinValidationUtil.isPinValid("6543"))
        assertEquals(PinStatus.ONLY_TWO_NUMBERS, PinValidationUtil.isPinValid("1212"))
    }

    @Test
    fun cardNumberTypeLuhnAndCvv() {
        // Worked Luhn sum: from the right, every second digit of 79927398713 (1, 8, 3, 2, 9) is
        // doubled to 2, 16, 6, 4, 18, and two-digit products are summed to 7 and 9. Then 2+7+6+4+9
        // plus the undoubled 3+7+9+7+9+7 gives 70, a multiple of 10, so the check passes.
        assertTrue(CreditCardValidator.passesLuhnCheck("79927398713"))
        assertTrue(CreditCardValidator.validateCardNumber("4111 1111 1111 1111"))
        // Raising the final digit by one raises the Luhn sum by one, so it is no longer a multiple
        // of 10 and the number is expected to be rejected.
        assertFalse(CreditCardValidator.validateCardNumber("4111 1111 1111 1112"))
        // 50... is Maestro before Mastercard; UnionPay skips the Luhn check
        assertEquals(Cards.MAESTRO, CreditCardValidator.getCardType("5018000000000009"))
        assertTrue(CreditCardValidator.validateCardNumber("6212345678901234"))
        assertTrue(CreditCardValidator.validateCardNumberOnlyMasterOrVisa("5555555555554444"))
        // Passing the general checks is not enough here, because this method also limits which
        // card types it accepts, so this number is expected to be refused.
        assertFalse(CreditCardValidator.validateCardNumberOnlyMasterOrVisa("378282246310005"))
        // The CVV length depends on the card type: Cards.AMEX expects four digits, so three digits
        // fail.
        assertTrue(CreditCardValidator.validateCVV("1234", Cards.AMEX))
        assertFalse(CreditCardValidator.validateCVV("123", Cards.AMEX))
        // Month and year are passed as separate strings. A long-past year fails and a far-future
        // year passes, which keeps both assertions independent of the day the test runs.
        assertFalse(CreditCardValidator.validateExpiryDate("12", "2001"))
        assertTrue(CreditCardValidator.validateExpiryDate("12", "2049"))
    }

    @Test
    fun mappedArrayHasTheAskedElementType() {
        // The element class is passed explicitly so the result can be typed Array<String>; if an
        // Object[] came back, this typed assignment would throw a ClassCastException.
        val names: Array<String> = Lists.mapToArray(listOf(1, 2), String::class.java) { it.toString() }
        assertEquals(listOf("1", "2"), names.toList())
    }

    @Test
    fun linkNotInTheTextGetsNoSpan() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        val onClick = Link.OnLinkClickedListener { }
        // Only "terms" occurs in the text, so "privacy" has to be skipped without error and only
        // one span may result.
        ViewUtils.setClickableTextSpans(textView, "Read the terms.",
            listOf(Link("privacy", Uri.parse("https://example.com/p"), onClick), Link("terms", Uri.parse("https://example.com/t"), onClick)))
        val text = textView.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // In "Read the terms." the word "terms" starts at index 9, and the end-exclusive span end
        // is 14, where the full stop sits.
        assertEquals(listOf(9 to 14), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
    }

    @Test
    fun formFieldRules() {
        // This validator expects the digits grouped by dashes: the same digits without dashes
        // fail, and a dash-grouped number whose digits are refused fails as well.
        assertTrue(ValidationUtil.isCcNumberValid("4111-1111-1111-1111"))
        assertFalse(ValidationUtil.isCcNumberValid("4111111111111111"))
        assertFalse(ValidationUtil.isCcNumberValid("3782-8224-6310-0051"))
        // The current month in MM/yy form is built at run time, so the expiry check always sees a
        // date that is still valid; 01/20 is past, and month 13 does not exist.
        val thisMonth = YearMonth.now().format(DateTimeFormatter.ofPattern("MM/yy"))
        assertTrue(ValidationUtil.isCcValidUntilValid(thisMonth))
        assertFalse(ValidationUtil.isCcValidUntilValid("01/20"))
        assertFalse(ValidationUtil.isCcValidUntilValid("13/30"))
        assertTrue(ValidationUtil.isCcCvcValid("123"))
        assertFalse(ValidationUtil.isCcCvcValid("12a"))
        assertTrue(ValidationUtil.isZipCodeValid("01067"))
        // Having five digits is not enough: 00123 and 99999 are expected to fail, so the check
        // looks at the value and not just at the length.
        assertFalse(ValidationUtil.isZipCodeValid("00123"))
        assertFalse(ValidationUtil.isZipCodeValid("99999"))
        assertTrue(ValidationUtil.isEmailValid("kunde@example.de"))
        // emailValidator returns a result object whose isValid holds the verdict; with nothing
        // after the @ the address fails.
        assertFalse(ValidationUtil.emailValidator("kunde@").isValid)
        // A password of only spaces is expected to fail.
        assertFalse(ValidationUtil.isPasswordValid("    "))
    }
}
