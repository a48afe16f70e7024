/*
 * Draws the mobile drawable as a composable image with 20dp end padding, which pushes anything
 * placed after it in a row 20dp further along.
 */
package raldetec.digital.app.payment.registration.ui.banktransferpending

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import raldetec.digital.app.payment.registration.R

object IconLambda {
    @Composable
    fun renderIcon() {
        Image(
            painter = painterResource(id = R.drawable.ic_mobile),
            contentDescription = "",
            modifier = Modifier.padding(end = 20.dp)
        )
    }
}
