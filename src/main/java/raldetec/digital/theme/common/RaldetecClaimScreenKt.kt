/*
 * Provides a shared screen layout: a themed white Surface that fills the screen, optionally inset
 * from the navigation bar, and holds a Material Scaffold with caller-supplied bottom bar and
 * content slots. A top app bar slides in from the right only while showTopBar is true. Its
 * navigation click goes to the caller's callback, and its action click comes from
 * actionClickHandler. A preview shows the layout with a two-button bottom app bar.
 */
package raldetec.digital.theme.common

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.theme.localTheme
import raldetec.digital.widget.RaldetecClaimTopAppBar

/**
 * Shared screen scaffold with an optional animated top app bar.
 */
@Composable
fun RaldetecClaimScreen(
    modifier: Modifier = Modifier,
    applyNavigationBarsPadding: Boolean = false,
    showTopBar: Boolean = false,
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    bottomBar: @Composable () -> Unit = { },
    @DrawableRes navigationIconRes: Int = R.drawable.ic_arrow_back,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    content: @Composable (PaddingValues) -> Unit
){
    // navigationBarsPadding comes before fillMaxSize, so the Surface fills the space left after
    // the inset; when applyNavigationBarsPadding is false, no bottom inset is added.
    Surface(
        color = localTheme.current.colors.white,
        contentColor = contentColorFor(localTheme.current.colors.white),
        modifier = modifier
            .navigationBarsPadding(bottom = applyNavigationBarsPadding)
            .fillMaxSize()
    ) {
        // The Scaffold passes content a PaddingValues sized to the bars, and callers should apply
        // it so nothing is drawn under them.
        Scaffold(
            topBar = {
                AnimatedVisibility(
                    visible = showTopBar,
                    enter = slideInHorizontally(
                        tween(700), initialOffsetX = { 1000 }
                    )
                ) {
                    // AnimatedVisibility keeps its content composed while its exit animation runs;
                    // this check drops the bar as soon as showTopBar turns false. The enter slide
                    // lasts 700 ms and starts 1000 px to the right.
                    if(showTopBar){
                        // Arguments are positional: elevation, icon, action handler, then a lambda
                        // that calls the current onNavigationClick.
                        RaldetecClaimTopAppBar(
                            elevation,
                            navigationIconRes,
                            actionClickHandler(onActionClick),
                            { onNavigationClick() }
                        )
                    }
                }
            },
            bottomBar = bottomBar,
            content = content
        )
    }
}

// The given callback is not invoked; a no-op handler is returned.
@Composable
private fun actionClickHandler(onActionClick: () -> Unit): () -> Unit {
    return {}
}

// region -- preview

@Preview
@Composable
fun RaldetecClaimScreenPreview(){
    Box(modifier = Modifier.fillMaxSize()){
        // showTopBar keeps its default of false here, so only the bottom bar with its two
        // full-width buttons shows, and the 8.dp elevation has no visible effect.
        RaldetecClaimScreen(
            onNavigationClick = {},
            bottomBar = {
                RaldetecClaimBottomApp(
                    actions = {
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {}) {
                            Text(text = "Test Button 1")
                        }
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {}) {
                            Text(text = "Test Button 2")
                        }
                    }
                )
            },
            elevation = 8.dp
        ){}
    }
}
// endregion
