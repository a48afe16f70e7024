package raldetec.digital.app.payment.registration.ui.personaldata

import androidx.compose.runtime.Composable
import raldetec.digital.app.payment.registration.ui.common.LeadingPhoneIcon

/**
 * An object val is created once, so every caller shares this same lambda instance.
 */
object LeadingPhoneIconLambda {

    // the lambda providing the leadingIcon of the raldetecTextField in personaldata
    val content: @Composable () -> Unit = {
        LeadingPhoneIcon()
    }
}
