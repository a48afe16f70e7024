/*
 * Supplies a composable that shows the dark mobile icon with 20 dp of end padding and an empty
 * content description, and the getter returns a fresh lambda each time content is read.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.payment.registration.R

object EwrIbanCountryIconLambda {
    val content: @Composable () -> Unit
        get() = {
            Image(
                painter = painterResource(R.drawable.ic_mobile_dark),
                contentDescription = "",
                modifier = Modifier.padding(end = 20.dp)
            )
        }
}
