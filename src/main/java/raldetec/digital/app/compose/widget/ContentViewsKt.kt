/*
 * Builds screen scaffolding in Compose: a bottom bar column with side and 48 dp bottom padding,
 * and a scrolling content template. ContentTemplate lays out a headline, an optional subtitle, the
 * caller's content and a keyboard spacer as separate items of one LazyColumn. Its list state is
 * created here and written into the shared claim composition object on each recomposition, so code
 * reading that holder sees this list's scroll state.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.widget.LocalRaldetecClaimComposition

/**
 * Shared side inset for headline, subtitle, default content padding and bottom bar; also reused as
 * the vertical gap after the subtitle.
 */
val horizontalPadding = 24.dp

@Composable
fun BottomBarTemplate(bottomBar: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalPadding, end = horizontalPadding, bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        bottomBar()
    }
}

@Composable
fun ContentTemplate(
    modifier: Modifier = Modifier,
    headlineText: String,
    values: PaddingValues = PaddingValues(start = horizontalPadding, end = horizontalPadding),
    subtitle: String = "",
    applyImeSpacing: Boolean = false,
    content: @Composable () -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val claim = LocalRaldetecClaimComposition.current
    // rememberLazyListState keeps one instance across recompositions, so this write normally
    // stores the same state again and only changes after the template re-enters composition.
    claim.lazyListState.value = lazyListState
    // The list builder is rebuilt only when a key changes; a caller passing a new content lambda
    // instance on each call makes it rebuild every time.
    val contentBlock = remember(headlineText, values, subtitle, applyImeSpacing, content) {
        fun LazyListScope.() {
            item {
                HeightSpacer(64.dp)
                val h2 = LocalTheme.current.textStyles.h2
                Text(
                    text = headlineText,
                    modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
                    style = h2,
                )
            }

            // A subtitle made only of whitespace counts as absent, so neither its item nor its 32
            // dp gap is emitted.
            if (!subtitle.isBlank()) {
                item {
                    HeightSpacer(32.dp)
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                        ),
                        style = LocalTheme.current.textStyles.body2,
                    )
                    HeightSpacer(horizontalPadding)
                }
            }

            // With the default values the content gets 24 dp on each side and no top or bottom
            // padding.
            item {
                Column(
                    modifier = Modifier.padding(values),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    content()
                }
            }

            // This item is always present but draws nothing when applyImeSpacing is false or the
            // keyboard is hidden. For example, on an 800 dp screen with the keyboard visible and a
            // bottom of 0, a 400 dp spacer is added.
            item {
                val isImeVisible = LocalWindowInsets.current.ime.isVisible
                val imeBottom = LocalWindowInsets.current.ime.bottom
                // Keyboard visible but without a reported height: reserve half the screen instead
                if (applyImeSpacing) {
                    if (isImeVisible && imeBottom == 0) {
                        HeightSpacer((LocalConfiguration.current.screenHeightDp / 2).dp)
                    } else if (isImeVisible) {
                        Spacer(
                            modifier = Modifier.navigationBarsWithImePadding(),
                        )
                    }
                }
            }
        }
    }

    // The caller's modifier comes first, then full width and a white background are appended.
    return LazyColumn(
        modifier = modifier.fillMaxWidth().background(Color.White),
        state = lazyListState,
        content = contentBlock,
    )
}
