/*
 * Draws the app's top bar: a purple bar with a centred logo and an optional navigation button. Its
 * shadow follows the scroll position of the list state held by the DCScreen in LocalDCComposition.
 * The bar is flat while that list sits at its top and takes the given elevation once it scrolls.
 */
package de.raldetec.deutschlandcard.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import raldetec.digital.theme.LocalTheme

import de.raldetec.deutschlandcard.R

/**
 * Test tag on the navigation IconButton; it is set whichever drawable is shown, not only the close
 * icon.
 */
const val BACK_BUTTON = "Close"

/**
 * Without a provider higher in the tree, a fresh DCScreen() is the default, and the bar reads that
 * screen's lazyListState.
 */
val LocalDCComposition = compositionLocalOf { DCScreen() }

@Composable
fun DeutschlandcardTopAppBar(modifier: Modifier = Modifier, elevation: Dp = AppBarDefaults.TopAppBarElevation, navigationIcon: Int = R.drawable.ic_close, onDeveloperDebugClick: () -> Unit = {}, onNavigationIconClicked: () -> Unit) {

    // remember has no keys, so the derived elevation below keeps the list-state holder and the
    // elevation argument from the first composition.
    val lazyListState = LocalDCComposition.current.lazyListState

    // No elevation until the list has been scrolled by more than one pixel
    val appBarElevation by remember { derivedStateOf {
        // The offset is measured within the first visible item, so the item index is checked as
        // well.
        if (lazyListState.value.firstVisibleItemIndex == 0 && lazyListState.value.firstVisibleItemScrollOffset <= 1) 0.dp else elevation
    }
    }

    // statusBarsPadding sits on the inner TopAppBar, so this Row's purple background also fills
    // the status bar area above it.
    Row(
        modifier = Modifier.background(color = LocalTheme.current.colors.dcPurple),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,

                ) {
                    // Tapping the logo calls onDeveloperDebugClick, which does nothing by default.
                    Image(
                        painter = painterResource(R.drawable.ic_dc_logo_with_claim),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = onDeveloperDebugClick).padding(top = 8.dp)
                    )
                    // In a centred Row, this 48dp spacer after the logo shifts the logo 24dp left
                    // of the title area's centre.
                    Spacer(modifier = Modifier.width(48.dp))

                }
            },
            modifier = modifier.fillMaxWidth().statusBarsPadding(),
            navigationIcon = {
                if(navigationIcon != 0)  {
                    // Shown only when navigationIcon is non-zero; passing 0 leaves the navigation
                    // slot empty.
                    IconButton(
                        modifier = Modifier.testTag(BACK_BUTTON),
                        onClick = onNavigationIconClicked
                    ) {
                        Icon(
                            painter = painterResource(navigationIcon),
                            contentDescription = ""
                        )
                    }
                }
            },
            backgroundColor =LocalTheme.current.colors.dcPurple,
            contentColor = LocalTheme.current.colors.white,
            elevation =  appBarElevation
        )
    }
}

@Preview
@Composable
fun DeutschlandcardTopAppBarPreview() {
    // Uses the defaults: close icon, no-op logo click, standard elevation.
    DeutschlandcardTopAppBar(onNavigationIconClicked = {})
}
