/*
 * Lays out a Payback teaser on a diagonal gradient backdrop. The pointee image is pinned to the
 * top-right, a logo header to the top-left, and a white title sits beneath the header.
 * ConstraintLayout places the three children through references created by createRefs. The title
 * is constrained between the header's bottom and the parent's bottom, so the header's size and
 * position decide where the title lands.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.localTextStyles

@Composable
internal fun PaybackTeaserContent() {

    // Uses the same gradient pattern as the dc logo panel but with the generic card colours, again
    // listing the end colour first at 225 degrees. There is no padding here, so each child sets
    // its own insets.
    val modifier = Modifier
        .gradientBackground(
            listOf(
                colorResource(R.color.card_primary_bg_gradient_end_color),
                colorResource(R.color.card_primary_bg_gradient_start_color)
            ),
            angle = 225f
        )

    ConstraintLayout(modifier) {
        // Destructuring createRefs gives one reference per child, and each name must match the
        // constrainAs call that uses it below.
        val (imagePointie, headerImage, title) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.payback_pointee_overview_teaser),
            contentDescription = "Teaser Pointee Image",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .constrainAs(imagePointie) {
                    // The image is constrained only at its top and end. With FillHeight it scales
                    // to fit its height, and its 8 dp top padding is applied after the
                    // constraints.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(top = 8.dp)
        )
        // The header is the title's top anchor, so moving or resizing it also shifts the title.
        Image(
            painter = painterResource(id = R.drawable.payback_header_overview_teaser),
            contentDescription = stringResource(id = R.string.accessibility_payback_logo),
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp)
                .constrainAs(headerImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )
        Text(
            text = stringResource(R.string.Benefits_Payback_NotConnected_Teaser_Title),
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .constrainAs(title) {
                    // Linking the title's top to the header's bottom and its bottom to the
                    // parent's bottom centres it in the space under the header.
                    // fillMaxWidth(0.75f) keeps it to three quarters of the layout width, leaving
                    // the right side where the pointee image sits.
                    start.linkTo(parent.start)
                    top.linkTo(headerImage.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 12.dp),
            style = localTextStyles().title1.copy(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                lineHeight = 15.sp
            )
        )
    }
}
