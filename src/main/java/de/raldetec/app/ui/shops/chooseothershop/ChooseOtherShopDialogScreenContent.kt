/*
 * Builds the dialog body: a white, padded column shows a caption, a logo, the view model's shop
 * name, address and formatted distance, then a nested ConstraintLayout holding the change-shop and
 * keep-shop buttons, followed by a badge box. The column and badge are constrained through the
 * outer layout scope and the references the caller passes in, so content() must be called inside
 * that scope. Clicks on either button reach the optional listener through the click-action
 * classes, which ignore a null listener.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.raldetec.app.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

internal class ChooseOtherShopDialogScreenContent(
    private val scope: ConstraintLayoutScope,
    private val headerRef: ConstrainedLayoutReference,
    private val badgeRef: ConstrainedLayoutReference,
    private val viewModel: ChooseOtherShop.ViewModel,
    private val listener: ChooseOtherShopDialog.OnClickListener?,
) {

    @Composable
    fun content() {
        with(scope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = 24.dp, end = 24.dp)
                    .constrainAs(headerRef) {
                        bottom.linkTo(parent.bottom)
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeightSpacer(48.dp)
                Text(text = stringResource(id = R.string.Checkout_Geofencing_Caption), style = LocalTheme.current.textStyles.caption1)
                HeightSpacer(32.dp)
                Image(painter = painterResource(id = R.drawable.img_logo_alternative), contentDescription = "")
                HeightSpacer(24.dp)
                // Reading .value during composition subscribes to these MutableStates, so a change
                // to the shop name, address or either distance part recomposes the matching text.
                Text(text = viewModel.shopName.value, style = LocalTheme.current.textStyles.h2)
                HeightSpacer(16.dp)
                Text(text = viewModel.shopAddress.value, style = LocalTheme.current.textStyles.body2)
                // The format resource gets the two distance parts as separate Int arguments, in
                // before-decimal then after-decimal order.
                Text(
                    text = stringResource(R.string.Format_DistanceStandAlone_Kilometers, viewModel.distanceBeforeDecimal.value, viewModel.distanceAfterDecimal.value),
                    style = LocalTheme.current.textStyles.body2
                )
                HeightSpacer(32.dp)
                // Nested layout with its own references, separate from the outer scope, so the
                // button constraints only relate the two buttons to each other and to this inner
                // parent.
                ConstraintLayout {
                    val (changeShopRef, keepShopRef) = createRefs()
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY,
                        modifier = Modifier
                            .constrainAs(changeShopRef, CenterHorizontallyConstraint)
                            .testTag("Geofencing_ChangeShop"),
                        text = stringResource(id = R.string.Checkout_Geofencing_Buttons_ChangeShop),
                        onClick = ChangeShopClickAction(listener)
                    )
                    // Remembered per reference because each ButtonBelowHeaderConstraint is a new
                    // object without equals, so a fresh one would be built on every recomposition.
                    // The singleton constraints above need no remember.
                    val keepShopConstraint = remember(changeShopRef) { ButtonBelowHeaderConstraint(changeShopRef) }
                    RaldetecButton(
                        style = RaldetecButtonStyle.SECONDARY,
                        modifier = Modifier
                            .constrainAs(keepShopRef, keepShopConstraint)
                            .testTag("Geofencing_PayHere"),
                        text = stringResource(id = R.string.Checkout_Geofencing_Buttons_KeepShop),
                        onClick = KeepShopClickAction(listener)
                    )
                }
                HeightSpacer(48.dp)
            }
            // Same remember pattern for the badge: this constraint links the badge's top to the
            // header column's top with a -2 dp margin.
            val headerTop = remember(headerRef) { HeaderTopOffsetConstraint(headerRef) }
            Box(
                modifier = Modifier.constrainAs(badgeRef, headerTop),
                contentAlignment = Alignment.TopStart,
            ) {
                NearYouBadge()
            }
        }
    }
}
