/*
 * Renders the checkout block for the chosen shop: an optional caption, a shop icon, the shop name
 * and address as two single-line rows beside the icon, a small change button at the end, and a
 * divider below. A ConstraintLayout places every piece relative to the icon, so the name, address
 * and button all line up with its vertical extent. The composable keeps no state of its own: the
 * caller supplies the texts and receives taps on the button through onChangeShopClicked.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.compose.text.copyNoScale
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.styles.raldetecColors

@Composable
fun SelectedShopComposable(
    shopName: String,
    shopAddress: String,
    skipTheme: Boolean = false,
    onChangeShopClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
        ) {
            // All six references are created unconditionally, so the icon's constraint can name
            // headline whether or not the caption is composed.
            val (headline, icon, shopNameHeadline, shopNameText, changeButton, divider) = createRefs()

            // With skipTheme set to true, the caption Text is not composed at all.
            if (!skipTheme) {
                // Only the caption is wrapped in the Neutral theme, so LocalTheme.current inside
                // it reads Neutral, while the later texts read whichever theme the caller
                // provides.
                Theme(theme = ThemeData.Neutral()) {
                    Text(
                        text = stringResource(id = R.string.Checkout_ShopHeader_Headline),
                        modifier = Modifier.constrainAs(headline) {},
                        style = LocalTheme.current.textStyles.caption1.copyNoScale()
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_selected_shop),
                contentDescription = null,
                modifier = Modifier.constrainAs(icon) {
                    // The icon has no horizontal link, so ConstraintLayout places it at the start
                    // edge, inside the 24dp padding.
                    top.linkTo(headline.bottom, margin = 16.dp)
                },
                tint = colorResource(id = R.color.grey_light)
            )

            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY_TINY,
                modifier = Modifier
                    .testTag("Checkout_ChangeShop")
                    .constrainAs(changeButton) {
                        // The button is pinned to the end edge, and its top and bottom are linked
                        // to the icon's, which centres it vertically on the icon.
                        end.linkTo(parent.end)
                        top.linkTo(icon.top)
                        bottom.linkTo(icon.bottom)
                    },
                text = stringResource(id = R.string.Button_Change),
                onClick = onChangeShopClicked
            )

            // The name and address are linked to each other, name bottom to address top, and to
            // the icon's top and bottom, so together they share the icon's height.
            Text(
                text = shopName,
                modifier = Modifier.constrainAs(shopNameHeadline) {
                    start.linkTo(icon.end, margin = 24.dp)
                    top.linkTo(icon.top)
                    bottom.linkTo(shopNameText.top)
                    end.linkTo(changeButton.start, margin = 8.dp)
                    // fillToConstraints makes the width exactly the gap between icon end plus 24dp
                    // and button start minus 8dp, so a long name is cut off with an ellipsis
                    // instead of running under the button.
                    width = Dimension.fillToConstraints
                },
                style = LocalTheme.current.textStyles.title1.copyNoScale(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The address colour is always appBlack from a newly built ThemeColors, whatever theme
            // is current.
            Text(
                text = shopAddress,
                modifier = Modifier.constrainAs(shopNameText) {
                    // Uses the same horizontal bounds as the name row so both lines truncate at
                    // the same edge.
                    start.linkTo(icon.end, margin = 24.dp)
                    bottom.linkTo(icon.bottom)
                    top.linkTo(shopNameHeadline.bottom)
                    end.linkTo(changeButton.start, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
                style = LocalTheme.current.textStyles.footnote1.copyNoScale(color = ThemeColors().appBlack),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Divider(
                modifier = Modifier.constrainAs(divider) {
                    // The divider sits 16dp below the address row.
                    top.linkTo(shopNameText.bottom, margin = 16.dp)
                },
                color = raldetecColors.greyLighter,
                thickness = 1.dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SelectedShopComposablePreview() {
    // The white Box gives the preview a background, since the composable draws none itself.
    Box(modifier = Modifier.background(Color.White)) {
        // skipTheme keeps its default of false here, so the preview also shows the caption.
        SelectedShopComposable(shopName = "Testshop", shopAddress = "Musterstraße", onChangeShopClicked = {})
    }
}
