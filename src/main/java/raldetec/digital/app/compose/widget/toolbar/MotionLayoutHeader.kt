/*
 * Builds a collapsing header in which a claim image, a small title and a large title sit above a
 * body slot. Their fading and spacing all follow one collapse progress, from 0 when expanded to 1
 * when collapsed. The body box carries a nested-scroll connection that adds up the vertical scroll
 * the inner content actually consumed and turns that sum into the progress. The helper functions
 * at the end map progress to each element's alpha. The large title's top padding also shrinks with
 * progress, and because the body is constrained to that title's bottom, the body moves up with it.
 */
package raldetec.digital.app.compose.widget.toolbar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.raldetec.util.isTrinkgut

import raldetec.digital.app.compose.R
import raldetec.digital.theme.compose.text.copyNoScale
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

import kotlin.math.max
import kotlin.math.min

@Suppress("ktlint:standard:max-line-length")
@Composable
fun MotionLayoutHeader(
    title: String,
    textAlign: TextAlign = TextAlign.Center,
    scrollableBody: @Composable () -> Unit,
) {
    // Both states start at 0, which means fully expanded; rememberSaveable restores them after
    // recreation, so the header keeps how far it had collapsed.
    val progress = rememberSaveable { createProgressState() }
    val scrollOffsetState = rememberSaveable { createScrollOffsetState() }
    // Accumulates the consumed vertical scroll and maps it to a collapse progress between 0 and 1
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Only the consumed part is added, so scroll the body cannot use at its ends does
                // not move the header; scrolling the content upward reports a negative y, which
                // drives the sum below zero.
                scrollOffsetState.value += consumed.y
                // Worked example: after 92 px of upward scroll the sum is -92, which gives a
                // progress of 0.5; at -184 or beyond it clamps to 1, and any positive sum clamps
                // to 0.
                progress.value = max(
                    0f,
                    min(1f, -1 * (scrollOffsetState.value / 184)),
                )
                // The default implementation returns Offset.Zero, so the header claims none of the
                // leftover scroll and parent scroll containers still receive it.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }
    // Laid out with the public ConstraintLayout; the helpers are recomposed with the content.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        run {
                // Four references: the claim image, the large title, the small title and the body.
                val (smallImage, titleLarge, titleSmall, body) = createRefs()
                Image(
                    painter = painterResource(id = R.drawable.img_header_claim),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(smallImage) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.value(64.dp)
                        width = Dimension.fillToConstraints
                    },
                    contentScale = ContentScale.None,
                    alignment = Alignment.TopCenter,
                    alpha = getClaimAlpha(progress.value),
                )
                Text(
                    title,
                    modifier = Modifier.constrainAs(titleSmall) {
                        // The small title stays pinned near the top and only its alpha changes, so
                        // it fades in where the claim image has faded out.
                        top.linkTo(
                            parent.top,
                            margin = 8.dp,
                        )
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.wrapContent
                        width = Dimension.fillToConstraints
                    }.graphicsLayer {
                        this.alpha = getTitleSmallAlpha(progress.value)
                    },
                    style = localTextStyles().h4.copyNoScale(),
                    textAlign = TextAlign.Center,
                )
                val textSizeState = remember {
                    mutableStateOf(IntSize.Zero)
                }
                // The top padding shrinks from 114 dp at progress 0 to 58 dp at 0.5 and 2 dp at 1;
                // since the body's top links to this text's bottom, shrinking it pulls the body
                // upward.
                Text(
                    title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(titleLarge) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(body.top)
                            end.linkTo(parent.end)
                            height = Dimension.wrapContent
                            width = Dimension.fillToConstraints
                        }
                        .onSizeChanged { size ->
                            textSizeState.value = size
                        }.graphicsLayer {
                            alpha = getTitleLargeAlpha(progress.value)
                        }.padding(
                            start = 24.dp,
                            top = (112.dp * (1 - progress.value) + 2.dp),
                            bottom = 24.dp,
                        ).wrapContentHeight()
                        .animateContentSize(),
                    style = localTextStyles().h2.copyNoScale(),
                    textAlign = textAlign,
                )
                // The nestedScroll modifier here is what passes scroll from scrollableBody to the
                // connection above; when isTrinkgut() is true, the box also gets a greyLighter
                // background.
                Box(
                    modifier = Modifier
                        .then(if (isTrinkgut()) Modifier.background(localColors().greyLighter) else Modifier)
                        .nestedScroll(nestedScrollConnection)
                        .constrainAs(body) {
                            top.linkTo(titleLarge.bottom)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            // Fills the space between the large title's bottom and the parent's
                            // bottom, so the body grows taller as the title shrinks.
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (isTrinkgut()) {
                            // A 4 dp strip that fades from shadowColor into the greyLighter
                            // background, drawn above the content only in the isTrinkgut() case.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(4.dp)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            colors = listOf(
                                                localColors().shadowColor,
                                                localColors().greyLighter,
                                            ),
                                        ),
                                    ),
                            )
                        }
                        // The content has to scroll itself for any nested scroll to reach the
                        // connection; static content leaves progress at 0.
                        scrollableBody()
                    }
                }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun MotionLayoutHeaderPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        // The body is empty, so nothing scrolls and the preview shows the expanded state.
        MotionLayoutHeader("TestTitle") {
        }
    }
}

fun createProgressState(): MutableState<Float> {
    // A start value of 0 means an expanded header.
    return mutableStateOf(0f)
}

fun createScrollOffsetState(): MutableState<Float> {
    return mutableStateOf(0f)
}

@Composable
fun getClaimAlpha(progress: Float): Float {
    // Example: progress 0.25 gives an alpha of 0.5, and progress 0.5 gives 0.
    return 1F - (progress * 2F)
}

fun getTitleSmallAlpha(progress: Float): Float {
    // Stays at 0 up to progress 0.3, then rises linearly; at 0.5 it is 0.35 and at 1 it reaches 1.
    return if (progress > 0.3f) {
        (progress * 1.3F) - 0.3f
    } else {
        0f
    }
}

fun getTitleLargeAlpha(progress: Float): Float {
    // Fully opaque up to 0.5; above that the alpha is 1.5 - p - p², so just past 0.5 it is 0.75
    // and at 0.8 it is 0.06.
    return if (progress > 0.5f) {
        1F + 0.5f - (progress * (1F + progress))
    } else 1f
}
