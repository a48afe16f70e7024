/*
 * Renders the SEPA verification screen through PaymentContentTemplate, with a headline and a
 * description string filled with the full name, the IBAN, today's formatted date and the full name
 * again.
 */
@file:JvmName("SepaScreenKt")

package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.raldetec.util.DateUtil
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import java.time.LocalDate

/**
 * LocalDate.now() is read during composition, so each recomposition picks up the current day and
 * the trailing content lambda adds nothing.
 */
@Composable
fun SepaScreen(fullName: String, iban: String) = PaymentContentTemplate(
    headlineText = stringResource(R.string.PaymentRegistration_VerifyData_SEPATitle),
    descriptionText = stringResource(
        R.string.PaymentRegistration_VerifyData_SEPAText_Android,
        fullName,
        iban,
        DateUtil.formatDateDefault(LocalDate.now()),
        fullName
    )
) {}
