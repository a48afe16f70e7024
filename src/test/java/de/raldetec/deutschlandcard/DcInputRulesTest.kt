/*
 * Checks the rules of the card link form and the registration form as plain functions, without any
 * screen. It covers card number length, zip code length, strict day-month-year birthday parsing,
 * an adult-only birthday and a minimum name length.
 */
package de.raldetec.deutschlandcard

import de.raldetec.app.R
import de.raldetec.app.ui.account.validateBirthday
import de.raldetec.deutschlandcard.ui.account.dateFormatter
import de.raldetec.deutschlandcard.ui.account.dcCardnumberValidator
import de.raldetec.deutschlandcard.ui.account.dcZipcodeValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.usermanagement.ui.registration.util.UserRegistrationValidator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The rules the card link form and the registration form check their input by. */
@RunWith(RobolectricTestRunner::class)
class DcInputRulesTest {

    @Test
    fun cardNumberNeedsTenCharactersAndZipCodeFiveDigits() {
        assertTrue(dcCardnumberValidator("3081234567").isValid)
        assertFalse(dcCardnumberValidator("308123456").isValid)
        // A failing card number reports the required length, 10, as its only error text argument.
        assertEquals(listOf<Any>(10), dcCardnumberValidator("1").errorTextArgs!!.toList())
        assertTrue(dcZipcodeValidator("20095").isValid)
        assertFalse(dcZipcodeValidator("2009").isValid)
    }

    @Test
    fun birthdayIsReadStrictlyAsDayMonthYear() {
        assertEquals(LocalDate.of(1980, 2, 1), LocalDate.parse("01.02.1980", dateFormatter))
        // The formatter rejects the 30th of February instead of moving it to a valid day, so it
        // parses strictly.
        assertTrue(runCatching { LocalDate.parse("30.02.1980", dateFormatter) }.exceptionOrNull() is DateTimeParseException)
    }

    @Test
    fun linkBirthdayMustBeOfAnAdult() {
        assertTrue(validateBirthday("01.02.1980").isValid)
        // The underage birthday is ten years before today, written in the same dd.MM.yyyy form the
        // field takes, so the check is tested against the current date.
        val underage = validateBirthday(LocalDate.now().minusYears(10).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        assertFalse(underage.isValid)
        assertEquals(R.string.Error_BirthdayUnderage, underage.errorText)
    }

    @Test
    fun registrationNamesNeedTwoCharacters() {
        assertTrue(UserRegistrationValidator.firstNameValidator("Al").isValid)
        assertFalse(UserRegistrationValidator.lastNameValidator("A").isValid)
    }
}
