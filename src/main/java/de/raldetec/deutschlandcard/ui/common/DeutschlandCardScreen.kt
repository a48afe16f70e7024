/*
 * Wraps screen content in a full-size purple Surface holding a Material Scaffold. The Scaffold's
 * top bar slides down and expands into view while hasTopBar is true, and the caller supplies the
 * bottom bar. The Scaffold's inner padding goes straight to content, so callers can keep clear of
 * the bars. Navigation-bar inset padding is applied only when bottom is true.
 */
package de.raldetec.deutschlandcard.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import de.raldetec.deutschlandcard.R
import raldetec.digital.theme.LocalTheme

/**
 * navigationIcon is a drawable resource id for the top bar. elevation is used only by the top bar,
 * since the Surface itself stays at 0dp.
 */
@Composable
fun DeutschlandCardScreen(
    modifier: Modifier = Modifier,
    bottom: Boolean = false,
    hasTopBar: Boolean = false,
    navigationIconClick: () -> Unit = {},
    onDeveloperDebugClicked: (() -> Unit)? = { },
    bottomBar: @Composable () -> Unit = { },
    navigationIcon: Int = R.drawable.ic_close,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    content: @Composable (PaddingValues) -> Unit
) {
    // The inset padding comes before fillMaxSize, so the Surface fills what is left after the
    // bottom inset when bottom is true.
    Surface(
        modifier = modifier
            .navigationBarsPadding(bottom = bottom)
            .fillMaxSize(),
        color = LocalTheme.current.colors.dcPurple,
        contentColor = contentColorFor(LocalTheme.current.colors.dcPurple),
        elevation = 0.dp
    ) {
        // Density converts the dp height constant to pixels for the slide offset. For example,
        // 56dp at density 2.0 gives an initial offset of -112 pixels.
        val density = LocalDensity.current.density
        // animateContentSize lets the layout resize smoothly when the top bar appears, instead of
        // jumping.
        Scaffold(
            modifier = Modifier
                .animateContentSize()
                .background(LocalTheme.current.colors.dcPurple),
            topBar = {
                AnimatedVisibility(
                    visible = hasTopBar,
                    enter = slideInVertically(
                        // Slides in from a fixed 56dp above, independent of the measured height
                        initialOffsetY = { (-DCTopBarConstant.APP_BAR_HEIGHT * density).toInt() },
                        animationSpec = tween(DCTopBarConstant.ANIMATION_DURATION_TOP_BAR)
                    ) + expandVertically(
                        animationSpec = tween(DCTopBarConstant.ANIMATION_DURATION_TOP_BAR),
                        expandFrom = Alignment.Top
                    )
                ) {
                    // Checking hasTopBar again means the bar content is removed as soon as the
                    // flag turns false, so the default exit animation runs on empty content.
                    if (hasTopBar) {
                        DeutschlandcardTopAppBar(
                            onNavigationIconClicked = navigationIconClick,
                            elevation = elevation,
                            navigationIcon = navigationIcon,
                            onDeveloperDebugClick = developerMode(onDeveloperDebugClicked)
                        )
                    }
                }
            },
            bottomBar = bottomBar,
        ) {
            // The Scaffold's padding accounts for the top and bottom bars.
            content.invoke(it)
        }
    }
}

@Preview
@Composable
fun DeutschlandCardScreenPreview() {
    Box(modifier = Modifier.fillMaxSize()) {
        // hasTopBar keeps its default of false, so the preview shows no top bar.
        DeutschlandCardScreen(
            navigationIconClick = {},
            bottomBar = { },
            elevation = 8.dp,
            content = { }
        )
    }
}

// The debug callback is not wired up; always yields a no-op.
@Composable
private fun developerMode(onDeveloperDebugClicked: (() -> Unit)?) = {}
