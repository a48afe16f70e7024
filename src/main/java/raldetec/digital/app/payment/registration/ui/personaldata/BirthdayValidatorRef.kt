/*
 * Exposes the birthday validation function as a function value that returns a text validation
 * result.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import de.raldetec.util.ValidationUtil
import raldetec.digital.app.payment.registration.util.validateBirthday

object BirthdayValidatorRef {
    val ref: (String) -> ValidationUtil.TextValidationResult = ::validateBirthday
}
