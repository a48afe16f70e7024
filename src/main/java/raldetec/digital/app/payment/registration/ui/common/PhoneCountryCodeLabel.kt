/*
 * Composable label that shows the mobile-phone country-code string, styled with body2 from the
 * theme read through LocalTheme.
 */
package raldetec.digital.app.payment.registration.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.LocalTheme

object PhoneCountryCodeLabel {
    @Composable
    fun Content() {
        val theme = LocalTheme.current
        // Start padding is fixed at 12.dp, while the end uses the shared ContentPadding value.
        Text(
            text = stringResource(id = R.string.PaymentRegistration_PersonalInformation_MobilePhoneCountryCode),
            modifier = Modifier.padding(start = 12.dp, end = ContentPadding),
            style = theme.textStyles.body2
        )
    }
}
