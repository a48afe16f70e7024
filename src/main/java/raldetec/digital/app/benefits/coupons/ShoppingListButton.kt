/*
 * Shows a coupon's shopping-list toggle as an icon button, or an empty box when no model is given.
 * The button's icon, tint and accessibility text follow the model's isActivated flag. A click
 * starts a coroutine in a scope tied to this composition and calls the model's click handler
 * there. The button is disabled when the model's coupon is not enabled.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.raldetec.app.R
import raldetec.digital.app.benefits.coupons.viewmodel.ShoppingListButtonViewModel
import raldetec.digital.theme.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The handler runs in a coroutine of the given scope, which is cancelled once the button leaves
 * composition.
 */
private fun onClick(coroutineScope: CoroutineScope, model: ShoppingListButtonViewModel) {
    coroutineScope.launch {
        model.onShoppingListButtonClick()
    }
}

@Composable
fun ShoppingListButton(modifier: Modifier = Modifier, model: ShoppingListButtonViewModel?) {
    if(model == null)
        // An empty Box still applies the caller's modifier, so a missing model leaves a blank
        // element in the layout rather than nothing.
        Box(modifier)
    else {
        val coroutineScope = rememberCoroutineScope()
        // Read once per composition; the icon, tint and description below all come from this
        // single value, so they always agree.
        val activated = model.isActivated.value

        val colorScheme = model.colorScheme()
        val icon = if (activated)
            painterResource(id = R.drawable.ic_einkaufsliste_check)
        else
            painterResource(id = R.drawable.ic_einkaufsliste_wish)
        val color = if (activated)
            colorScheme.textColorActivated
        else
            colorScheme.textColorSecondary

        val contentDescription = if (activated)
            stringResource(id = R.string.accessibility_shoppinglist_remove)
        else
            stringResource(id = R.string.accessibility_shoppinglist_add)
        // When coupon.enabled is false the IconButton ignores taps, so onClick never runs; the
        // icon area is 7 + 24 + 7 = 38 dp tall.
        IconButton(
            onClick = { onClick(coroutineScope, model) },
            modifier = modifier.padding(end = dp(12.0)),
            enabled = model.coupon.enabled,
            content = {
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(dp(7))
                        .height(dp(24)),
                    tint = color
                )
            }
        )
    }
}

@Composable
@Preview
fun ShoppingListButtonPreview() {
    raldetec.digital.theme.Theme(raldetec.digital.theme.ThemeData.Primary()) {
    }
}
