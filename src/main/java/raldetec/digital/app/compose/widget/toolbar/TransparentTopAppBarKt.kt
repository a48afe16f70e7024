/*
 * Draws a top app bar over a two-colour gradient, padded below the status bar, with a centred
 * title and an optional navigation icon button. The title fades in or out based on the passed
 * ScrollStateHolder. The bar's shadow follows the lazy list state of the TransparentScreen read
 * from LocalTransparentScreen. When no provider supplies one, the default TransparentScreen is
 * used.
 */
package raldetec.digital.app.compose.widget.toolbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.raldetec.extensions.gradientBackground

import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.scope.ScrollStateHolder
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * The default factory is only used when no CompositionLocalProvider supplies a TransparentScreen.
 */
val LocalTransparentScreen = compositionLocalOf { createTransparentScreen() }

private fun createTransparentScreen() = TransparentScreen()


@Composable
fun TransparentTopAppBar(
    titleRes: Int = R.string.Title_ReceiptDetails,
    textStyle: TextStyle = localTextStyles().h4.copy(color = Color.White),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationIconRes: Int? = R.drawable.ic_arrow_back,
    onNavigationClick: () -> Unit = ::doNothing,
    scrollStateHolder: ScrollStateHolder,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = localColors().white,
) {

    // The position is truncated toward zero before the check, so -0.6 becomes 0 and keeps the
    // title shown, while -1.2 becomes -1 and fades it out; the change animates instead of jumping.
    val alpha = animateFloatAsState(
        targetValue = if (scrollStateHolder.scrollPosition.value.toInt() < 0f) 0f else 1f,
    )

    val lazyListState = LocalTransparentScreen.current.lazyListState

    // derivedStateOf recomposes the bar only when the chosen elevation flips, not on every
    // scrolled pixel; with no keys, remember keeps the lazyListState and elevation captured at
    // first composition.
    val toolbarElevation = remember {
        derivedStateOf {
            // There is no shadow while the first item is at the top, with up to one pixel of
            // offset allowed: index 0 with offset 1 gives 0.dp, while offset 2 or any later index
            // gives the elevation.
            if (lazyListState.value.firstVisibleItemIndex == 0 && lazyListState.value.firstVisibleItemScrollOffset <= 1) {
                0.dp
            } else {
                elevation
            }
        }
    }

    Box(
        modifier = Modifier.gradientBackground(
            colors = listOf(
                localColors().transparentGradientStart,
                localColors().transparentGradientEnd
            ),
            270f
        ),
        contentAlignment = Alignment.TopStart
    ) {

        TopAppBar(
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    Text(
                        text = stringResource(id = titleRes),
                        modifier = Modifier.alpha(alpha.value),
                        style = textStyle
                    )

                    // The spacer is centred together with the title, so the title sits 32.dp left
                    // of centre.
                    Spacer(modifier = Modifier.width(64.dp))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            elevation = toolbarElevation.value,
            navigationIcon = {
                if (navigationIconRes != null) {
                    // The button and its test tag only exist when an icon resource is given; null
                    // leaves the slot empty.
                    IconButton(
                        onClick = onNavigationClick,
                        modifier = Modifier.testTag(TransparentTopAppBarTestTags.CLOSE_BUTTON),
                    ) {
                        Icon(
                            painter = painterResource(id = navigationIconRes),
                            contentDescription = "",
                        )
                    }

                }
            },
            backgroundColor = backgroundColor,

            contentColor = contentColor,
        )
    }
}

/**
 * This is the default for onNavigationClick, so callers may omit a click handler.
 */
private fun doNothing() {
    // do nothing by default
}
