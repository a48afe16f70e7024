/*
 * Draws season-dependent background pictures in a LazyColumn and scrolls that list whenever nested
 * content scrolls. BackgroundImageMotion renders the list from a LazyListState.
 * nestedScrollConnectionUpdateScroll returns a connection whose onPostScroll feeds the vertical
 * distance the content consumed into that same kind of state, negated, through a remembered
 * coroutine scope. The connection also forwards the distance to a remembered ScrollStateHolder.
 * The pictures are picked from getSeasonFor() each time the list is built, two per season, and
 * keyed by their id.
 */
package raldetec.digital.app.benefits

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import de.raldetec.util.isRaldetec
import raldetec.digital.app.compose.scope.ScrollStateHolder
import raldetec.digital.app.raldetec2020.data.seasonchecker.Season
import raldetec.digital.app.raldetec2020.data.seasonchecker.getSeasonFor
import kotlinx.coroutines.launch

@Composable
fun BackgroundImageMotion(scrollState: LazyListState) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState
    ) {
        // Hands the LazyColumn's own LazyListScope receiver to the builder so it can add items.
        buildBackgroundImageItems(this)
    }
}

@Composable
private fun BackgroundImageContent(imageResId: Int) {
    // ContentScale.Crop fills the whole item and cuts off whatever overflows, centred by the
    // alignment.
    Image(
        painter = painterResource(id = imageResId),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * Adds items only when isRaldetec() is true; otherwise the background list stays empty.
 */
private fun buildBackgroundImageItems(lazyListScope: LazyListScope) {
    if (isRaldetec()) {
        val list = seasonBackgroundImages()
        // Lazy item keys must be unique, which holds here because ids 1 and 2 differ within every
        // season list.
        lazyListScope.items(
            count = list.size,
            key = {
                backgroundImageKey(list[it])
            },
            itemContent = {
                BackgroundImageContent(list[it].backgroundImageResId)
            }
        )
    }
}

private fun backgroundImageKey(item: BackgroundImage): Any = item.id

private fun seasonBackgroundImages(): List<BackgroundImage> {
    val season = getSeasonFor()
    // As an expression without an else branch, this when must cover every Season value. Each
    // branch yields two images, the first with FIT_END and the second with FIT_START.
    return when (season) {
        Season.SPRING -> listOf(
            BackgroundImage(1, R.drawable.img_benefits_fruehjahr_01, ImageView.ScaleType.FIT_END),
            BackgroundImage(2, R.drawable.img_benefits_fruehjahr_02, ImageView.ScaleType.FIT_START)
        )
        Season.SUMMER -> listOf(
            BackgroundImage(1, R.drawable.img_benefits_sommer_01, ImageView.ScaleType.FIT_END),
            BackgroundImage(2, R.drawable.img_benefits_sommer_02, ImageView.ScaleType.FIT_START)
        )
        Season.AUTUMN -> listOf(
            BackgroundImage(1, R.drawable.img_benefits_herbst_01, ImageView.ScaleType.FIT_END),
            BackgroundImage(2, R.drawable.img_benefits_herbst_02, ImageView.ScaleType.FIT_START)
        )
        Season.WINTER -> listOf(
            BackgroundImage(1, R.drawable.img_benefits_winter_01, ImageView.ScaleType.FIT_END),
            BackgroundImage(2, R.drawable.img_benefits_winter_02, ImageView.ScaleType.FIT_START)
        )
    }
}

/**
 * Unchecked cast that throws if the value is not a ScrollStateHolder; the only caller passes the
 * state created with one.
 */
private fun getScrollStateHolder(state: MutableState<*>) = state.value as ScrollStateHolder

@Composable
fun nestedScrollConnectionUpdateScroll(scrollState: LazyListState): NestedScrollConnection {
    val scope = rememberCoroutineScope()
    // Remembered so the same holder survives recompositions rather than being recreated on each
    // call.
    val scrollStateHolder = remember { mutableStateOf(ScrollStateHolder()) }

    // Remembered without keys, so the connection keeps the scope and scrollState captured on first
    // composition even if a later call passes another state.
    return remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // For example, a consumed.y of -30 leads to scrollBy(30) on the background list.
                val newOffset = consumed.y
                // Scroll the background list against the consumed content scroll
                scope.launch {
                    scrollState.scrollBy(-newOffset)
                }
                getScrollStateHolder(scrollStateHolder).updateScrollPosition(newOffset)
                // The default implementation returns Offset.Zero, so none of the leftover scroll
                // is claimed here.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }
}
