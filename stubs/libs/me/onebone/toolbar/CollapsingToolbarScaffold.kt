// Stand-in for me.onebone:toolbar-compose (not served by any registry): a scaffold whose toolbar
// sits above the body and scrolls away as the body is scrolled up, coming back as soon as the
// body is scrolled down (the "enter always" behaviour the benefits screen asks for).
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

enum class ScrollStrategy {
    EnterAlways,
    EnterAlwaysCollapsed,
    ExitUntilCollapsed,
}

/**
 * How far the toolbar is moved out of view, in pixels (0 = fully shown).
 */
@Stable
class CollapsingToolbarScaffoldState {
    var toolbarHeight by mutableIntStateOf(0)
        internal set
    var offset by mutableFloatStateOf(0f)
        internal set

    internal fun consume(delta: Float): Float {
        val old = offset
        offset = (offset + delta).coerceIn(-toolbarHeight.toFloat(), 0f)
        return offset - old
    }
}

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState =
    remember { CollapsingToolbarScaffoldState() }

/** Receiver of the toolbar content. */
interface CollapsingToolbarScope : ColumnScope

/** Receiver of the body content. */
interface CollapsingToolbarScaffoldScope : BoxScope

private class ToolbarScopeImpl(scope: ColumnScope) : CollapsingToolbarScope, ColumnScope by scope

private class BodyScopeImpl(scope: BoxScope) : CollapsingToolbarScaffoldScope, BoxScope by scope

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier = Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val connection = remember(state, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling up hides the toolbar before the body moves; scrolling down shows it
                // again first for "enter always".
                val hide = available.y < 0
                val show = available.y > 0 && scrollStrategy != ScrollStrategy.ExitUntilCollapsed
                return if (hide || show) Offset(0f, state.consume(available.y)) else Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, state.consume(available.y)) else Offset.Zero
        }
    }
    Layout(
        modifier = modifier.nestedScroll(connection),
        content = {
            Column(modifier = toolbarModifier) { ToolbarScopeImpl(this).toolbar() }
            Box { BodyScopeImpl(this).body() }
        },
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose.copy(maxHeight = Constraints.Infinity))
        state.toolbarHeight = toolbarPlaceable.height
        val offset = state.offset.roundToInt().coerceIn(-toolbarPlaceable.height, 0)
        val visibleToolbar = toolbarPlaceable.height + offset
        val bodyHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - visibleToolbar).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val bodyPlaceable = measurables[1].measure(loose.copy(minHeight = 0, maxHeight = bodyHeight))
        val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else visibleToolbar + bodyPlaceable.height
        layout(width, height) {
            toolbarPlaceable.place(0, offset)
            bodyPlaceable.place(0, visibleToolbar)
        }
    }
}
