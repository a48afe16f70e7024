/*
 * Shows the credit-card screen inside AnimatedVisibility, whose visibility comes from a remembered
 * flag initialised to true.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun CreditCardNav(viewModel: CreditCardViewModel, isVisible: Boolean) {
    // isVisible is not read here; visibility is held in local state
    val visible by remember { mutableStateOf(true) }

    // Enter slides in over 200 ms from a negative offset of a third of the content width, e.g. 900
    // px wide starts at -300 px; exit uses the default slide.
    AnimatedVisibility(
        visible = visible,
        enter =
            slideInHorizontally(
                animationSpec = tween(200),
                initialOffsetX = { it / -3 }
            ),
        exit = slideOutHorizontally()
    ) { CreditCardScreen(viewModel) }
}
