/*
 * Draws a white top app bar below the status bar, with an optional back icon at the start and a
 * logo centred across the full width. The bar takes its elevation only once a list has been
 * scrolled. It finds that list's scroll position through the composition local declared here. That
 * position is read inside derivedStateOf, so the bar recomposes only when the chosen elevation
 * changes, not on every scrolled pixel. Without a provider above it, the bar reads the local's
 * default value. The icon and the logo each report taps through their own callback.
 */
package raldetec.digital.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.statusBarsPadding

import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.theme.localTheme

const val BACK_BUTTON = "Close"
/**
 * Readers with no provider above them get the RaldetecClaimScreen built by this factory lambda.
 */
val localRaldetecClaimComposition = compositionLocalOf { RaldetecClaimScreen() }

@Composable
fun RaldetecClaimTopAppBar(
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationIconRes: Int = R.drawable.ic_arrow_back,
    navigationClick: () -> Unit = {},
    onNavigationIconClicked: () -> Unit
) {
    // Only the holder is taken here; its value is read inside derivedStateOf below, so scroll
    // changes are tracked there rather than in this function's body.
    val lazyListState = localRaldetecClaimComposition.current.lazyListState
    // The app bar only gets its elevation once the list has been scrolled.
    val scrollState =
        remember {
            // derivedStateOf recomputes on each scroll change but notifies readers only when the
            // Dp result differs, so moving from offset 40 to 300 at index 2 recomposes nothing.
            derivedStateOf {
                // At the first item, offsets of 0 or 1 px still count as unscrolled; 2 px gives the
                // full elevation.
                if (lazyListState.value.firstVisibleItemIndex == 0 && lazyListState.value.firstVisibleItemScrollOffset <= 1) {
                    0.dp
                } else {
                    elevation
                }
            }
        }

    TopAppBar(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        backgroundColor = localTheme.current.colors.white,
        contentColor = localTheme.current.colors.appBlack,
        elevation = scrollState.value
    ) {
        // The Box stacks both rows in the same 40 dp area, so the logo stays centred whether or
        // not the icon is shown.
        Box(Modifier.height(40.dp)) {
            // Android never issues 0 as a resource ID, so passing 0 as navigationIconRes hides the
            // back icon.
            if (navigationIconRes != 0) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Sets the content alpha to high so the icon draws at full strength rather
                    // than at the alpha the app bar gives its content.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        content = {
                            IconButton(
                                onClick = onNavigationIconClicked,
                                enabled = true,
                                content = {
                                    Icon(
                                        painter = painterResource(navigationIconRes),
                                        contentDescription = "Back"
                                    )
                                }
                            )
                        }
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the logo runs navigationClick, which does nothing by default.
                Image(
                    painter = painterResource(R.drawable.ic_header_claim_light),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = navigationClick)
                )
            }
        }
    }
}


/**
 * Shows the bar with its default parameters, reading the local's default value because no provider
 * is set.
 */
@Preview
@Composable
fun RaldetecClaimTopAppBarPreview() {
    RaldetecClaimTopAppBar(onNavigationIconClicked = {})
}

/** Second name of [localRaldetecClaimComposition]. */
@get:JvmName("getLocalRaldetecClaimCompositionSecondName")
val LocalRaldetecClaimComposition get() = localRaldetecClaimComposition
