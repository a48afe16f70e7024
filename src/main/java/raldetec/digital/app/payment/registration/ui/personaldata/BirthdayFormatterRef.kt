/*
 * Exposes the birthday formatting function as a reusable function value.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import raldetec.digital.app.payment.registration.util.formatBirthday

object BirthdayFormatterRef {
    val ref: (String) -> String = ::formatBirthday
}
