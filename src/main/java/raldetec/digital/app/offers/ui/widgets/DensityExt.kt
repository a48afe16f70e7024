/*
 * Adds Compose Density conversion helpers that take the value as a parameter, each one delegating
 * to the matching Density member conversion for the receiver's density and font scale. Offset and
 * size forms convert each axis on its own, and the Float-based forms keep Unspecified as
 * Unspecified.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

internal fun Density.toDp(px: Float): Dp = px.toDp()

internal fun Density.toSp(px: Float): TextUnit = px.toSp()

internal fun Density.toDp(px: Int): Dp = px.toDp()

internal fun Density.toSp(px: Int): TextUnit = px.toSp()

/**
 * Rounds to the nearest whole pixel rather than truncating, so 3.dp at density 1.75 (5.25 px)
 * gives 5.
 */
internal fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

internal fun Density.roundToPx(sp: TextUnit): Int = sp.roundToPx()

internal fun Density.toDp(sp: TextUnit): Dp = sp.toDp()

internal fun Density.toDpOffset(intOffset: IntOffset): DpOffset = DpOffset(intOffset.x.toDp(), intOffset.y.toDp())

/**
 * An unspecified offset returns DpOffset.Unspecified instead of converting its placeholder
 * coordinates.
 */
internal fun Density.toDpOffset(offset: Offset): DpOffset {
  return if (offset.isSpecified) {
    DpOffset(
      offset.x.toDp(),
      offset.y.toDp(),
    )
  } else {
    DpOffset.Unspecified
  }
}

internal fun Density.toDpSize(intSize: IntSize): DpSize = DpSize(intSize.width.toDp(), intSize.height.toDp())

/**
 * Unspecified in gives unspecified out, just as the offset conversion does.
 */
internal fun Density.toDpSize(size: Size): DpSize {
  return if (size != Size.Unspecified) {
    DpSize(
      size.width.toDp(),
      size.height.toDp(),
    )
  } else {
    DpSize.Unspecified
  }
}

/**
 * Rounds each axis on its own, so x and y may round in different directions.
 */
internal fun Density.toIntOffset(dpOffset: DpOffset): IntOffset = IntOffset(dpOffset.x.roundToPx(), dpOffset.y.roundToPx())

internal fun Density.toIntSize(dpSize: DpSize): IntSize = IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx())

/**
 * Converting from dp back to pixels also keeps Unspecified.
 */
internal fun Density.toOffset(dpOffset: DpOffset): Offset {
  return if (dpOffset != DpOffset.Unspecified) {
    Offset(dpOffset.x.toPx(), dpOffset.y.toPx())
  } else {
    Offset.Unspecified
  }
}

internal fun Density.toPx(dp: Dp): Float = dp.toPx()

internal fun Density.toPx(sp: TextUnit): Float = sp.toPx()

internal fun Density.toSize(dpSize: DpSize): Size {
  return if (dpSize != DpSize.Unspecified) {
    Size(dpSize.width.toPx(), dpSize.height.toPx())
  } else {
    Size.Unspecified
  }
}

internal fun Density.toSp(dp: Dp): TextUnit = dp.toSp()
