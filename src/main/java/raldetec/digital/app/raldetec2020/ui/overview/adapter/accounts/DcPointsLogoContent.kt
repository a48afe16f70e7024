/*
 * Draws the dc logo centred on a diagonal two-colour gradient panel. render takes no parameters,
 * so the panel's size comes from the logo image plus the fixed padding around it.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.raldetec2020.R

internal object DcPointsLogoContent {

    @Composable
    fun render() {

        // Padding follows the gradient in the chain, so the gradient also fills the margin around
        // the logo. As in the Payback teaser, the end colour is listed before the start colour at
        // a 225 degree angle.
        val modifier = Modifier
            .gradientBackground(
                listOf(
                    colorResource(R.color.deutschland_card_primary_bg_gradient_end_color),
                    colorResource(R.color.deutschland_card_primary_bg_gradient_start_color)
                ),
                angle = 225f
            )
            .padding(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 18.dp)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_img_dc_logo),
                contentDescription = ""
            )
        }
    }
}
