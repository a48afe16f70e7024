/*
 * Supplies Compose pieces for the payment registration screens: a phone icon, a padded bottom-bar
 * column, and a scrolling content template. PaymentContentTemplate creates a LazyColumn and fills
 * it through buildContentItems. The items come in a fixed order: headline, description, the
 * caller's content, then an optional keyboard spacer. The list state is also written into the
 * LocalRaldetecClaimComposition holder. ContentPadding is the horizontal inset they share.
 */
package raldetec.digital.app.payment.registration.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.widget.LocalRaldetecClaimComposition

@Composable
fun LeadingPhoneIcon() {
    // Draws the icon under ThemeData.Neutral rather than the surrounding theme. A tint of
    // Color.Unspecified leaves the bitmap's own colours untouched.
    Theme(theme = ThemeData.Neutral()) {
        Icon(
            modifier = Modifier.padding(top = 16.dp, start = 24.dp),
            bitmap = ImageBitmap.imageResource(PayPalImages.darkLeadingPhone),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Deprecated(message = "Use BottomBarTemplate from common-ui package")
@Composable
fun PaymentBottomBarTemplate(
    bottomBar: @Composable () -> Unit
) {
    // Fills the width with ContentPadding on both sides and 48dp at the bottom, and centres
    // whatever bottomBar emits.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ContentPadding,
                end = ContentPadding,
                bottom = 48.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        bottomBar()
    }
}

/**
 * A 24dp inset that is also the default for values and the gap after the description.
 */
internal val ContentPadding = 24.dp

@Deprecated(message = "Use ContentTemplate from common-ui package")
@Composable
fun PaymentContentTemplate(
    modifier: Modifier = Modifier,
    headlineText: String,
    values: PaddingValues = PaddingValues(start = ContentPadding, end = ContentPadding),
    descriptionText: String,
    showInsetSpacer: Boolean = false,
    content: @Composable () -> Unit
) {
    // Stores this list's state in the shared LocalRaldetecClaimComposition holder, so code reading
    // that holder sees this list's scroll position. rememberLazyListState keeps one instance
    // across recompositions, so each pass writes back the same object.
    val _lazyListState = LocalRaldetecClaimComposition.current.run {
        lazyListState.value = rememberLazyListState()
        lazyListState.value
    }
    // The caller's modifier is applied first, then full width and a white background.
    LazyColumn (modifier.fillMaxWidth().background(Color.White),state = _lazyListState) {
        buildContentItems(headlineText, descriptionText, values, content, showInsetSpacer)
    }
}

private fun LazyListScope.buildContentItems(
    headlineText: String,
    descriptionText: String,
    values: PaddingValues,
    content: @Composable () -> Unit,
    showInsetSpacer: Boolean
) {
    // Headline and description always use ContentPadding and ignore values. Only the caller's
    // content is padded by values.
    item {
        HeightSpacer(height = 64.dp)
        Text(
            text = headlineText,
            style = LocalTheme.current.textStyles.h2,
            modifier = Modifier.padding(start = ContentPadding, end = ContentPadding)
        )
    }
    item {
        HeightSpacer(height = 32.dp)
        Text(
            text = descriptionText,
            style = LocalTheme.current.textStyles.body2,
            modifier = Modifier.padding(start = ContentPadding, end = ContentPadding)
        )
        HeightSpacer(height = ContentPadding)
    }
    // All of content sits inside one Column item, so it is composed and scrolled as a single lazy
    // item, not one item per child.
    item {
        Column (
            modifier = Modifier.padding(values),
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
    // This item is added even when showInsetSpacer is false; in that case it emits nothing.
    item {
        if (showInsetSpacer) {
            // Keyboard shown without a reported inset height: reserve half the screen instead
            when (LocalWindowInsets.current.ime.isVisible && LocalWindowInsets.current.ime.bottom == 0) {
                // The width is integer division in dp, so a screenHeightDp of 801 gives a 400dp
                // spacer.
                true -> HeightSpacer(height = (LocalConfiguration.current.screenHeightDp / 2).dp)
                else ->
                    if (LocalWindowInsets.current.ime.isVisible) {
                        // Reached only when the keyboard reports a nonzero bottom inset. The
                        // spacer then takes its height from the navigation bar and keyboard
                        // padding.
                        Spacer(modifier = Modifier.navigationBarsWithImePadding())
                    }
            }
        }
    }
}
