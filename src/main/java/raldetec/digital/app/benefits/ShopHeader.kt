/*
 * Draws the benefits header: the current shop's name, its opening text underneath, and an edit
 * button on the right that asks the view model to change the shop. The edit icon's drawable and
 * tint depend on isTrinkgut, and the opening text's colour depends on isRaldetec.
 */
package raldetec.digital.app.benefits

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import de.raldetec.util.isTrinkgut
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.util.isRaldetec
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.localTextStyles

/**
 * The icon has an empty content description. The dark drawable pairs with a light grey tint, and
 * the default drawable with white.
 */
internal val shopHeaderEditIcon: @Composable () -> Unit = {
    val pencil = if (isTrinkgut()) {
        painterResource(R.drawable.icon_dark_ic_edit)
    } else {
        painterResource(R.drawable.ic_edit)
    }
    Icon(pencil, "", tint = if (isTrinkgut()) Color.LightGray else Color.White)
}

@Composable
fun ShopHeader(viewModel: BenefitsViewModel) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 24.dp, end = 20.dp)
    ) {
        val (shopNameRef, openingRef, changeShopButtonRef) = createRefs()

        // With no current shop, the name line shows an empty string.
        val shopName = viewModel.currentShop.value?.name ?: ""
        Text(
            text = shopName,
            modifier = Modifier
                .constrainAs(shopNameRef) {
                    top.linkTo(parent.top)
                }
                .wrapContentSize(),
            style = localTextStyles().title1
        )

        Text(
            text = viewModel.opening.value,
            modifier = Modifier
                .constrainAs(openingRef) {
                    // The opening text is anchored under the shop name, so it shifts when the
                    // name's height changes.
                    top.linkTo(shopNameRef.bottom)
                }
                .wrapContentSize(),
            style = localTextStyles().footnote1.copy(color = if (isRaldetec()) LocalTheme.current.colors.greyLight else LocalTheme.current.colors.appBlack)
        )

        // The cast requires this header to be composed where LocalContext is an Activity, because
        // changeShop takes one.
        val activity = LocalContext.current as Activity

        IconButton(
            onClick = { viewModel.changeShop(activity) },
            modifier = Modifier
                .testTag("ChangeShop")
                .constrainAs(changeShopButtonRef) {
                    // Linking both top and bottom to the parent centres the button vertically
                    // within the header, pinned to the end edge.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        ) {
            shopHeaderEditIcon()
        }
    }
}
