/*
 * Sizes text to its box by measuring it ahead of drawing. The composable reads the box's
 * constraints, fitFontSize searches for a font size, and fits lays out a throwaway Paragraph at
 * each candidate size and checks it against those constraints. The search result is remembered, so
 * it only runs again when the text, style, bounds or line settings change. The chosen size, with
 * its line height, is then applied to an ordinary Text.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text drawn in the largest font size (at most [maxFontSize], else the style's size, else 100sp;
 * at least [minFontSize]) at which it fits the space it is given, in at most [maxLines] lines.
 * The line height follows the font size by [heightRatio] when it is given. The text is placed in
 * that space by [alignment].
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    style: TextStyle = TextStyle.Default,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = 6.sp,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    heightRatio: Float? = null,
    textAlign: TextAlign? = null,
) {
    // These are read before BoxWithConstraints and passed into the measurement, so the Paragraphs
    // are laid out with the same density, layout direction and font resolver as the final Text.
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    BoxWithConstraints(modifier = modifier, contentAlignment = alignment) {
        // For example, with maxFontSize unspecified and a 24sp style, the search starts at 24sp;
        // with both unspecified it starts at 100sp.
        val upper = when {
            maxFontSize.isSpecified -> maxFontSize
            style.fontSize.isSpecified -> style.fontSize
            else -> 100.sp
        }
        val annotated = remember(text) { AnnotatedString(text) }
        // The constraints are among the keys, so resizing the box triggers a new search. While
        // every key is unchanged, the previous size is reused without measuring again.
        val fontSize = remember(annotated, style, upper, minFontSize, maxLines, softWrap, constraints, heightRatio) {
            fitFontSize(
                this, annotated, style, upper.value, minFontSize.value, maxLines, minLines, softWrap,
                heightRatio, layoutDirection, density, fontFamilyResolver
            )
        }
        // This applies the same line height rule as fits, so the drawn text matches what was
        // measured. For example, a 20sp size with heightRatio 1.2 gives a 24sp line height.
        val fitted = style.copy(
            fontSize = fontSize,
            lineHeight = if (heightRatio != null) fontSize * heightRatio else style.lineHeight,
            textAlign = textAlign ?: style.textAlign,
        )
        // Text receives no modifier of its own; the caller's modifier and the alignment are
        // applied to the surrounding BoxWithConstraints.
        Text(
            text = text,
            style = fitted,
            maxLines = maxLines,
            minLines = minLines,
            softWrap = softWrap,
            overflow = overflow,
        )
    }
}

/**
 * Halves the range of candidate sizes (in sp) until it is narrower than a tenth of a point and
 * returns the largest size that fits.
 */
private fun fitFontSize(
    scope: BoxWithConstraintsScope,
    text: AnnotatedString,
    style: TextStyle,
    upper: Float,
    lower: Float,
    maxLines: Int,
    minLines: Int,
    softWrap: Boolean,
    heightRatio: Float?,
    layoutDirection: LayoutDirection,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): TextUnit {
    // When the upper bound already fits, it is returned at once and no search runs.
    if (fits(scope, text, style, upper, maxLines, softWrap, heightRatio, layoutDirection, density, fontFamilyResolver)) {
        return upper.sp
    }
    // The lower bound is never measured. If even minFontSize overflows, the search still returns a
    // size near it, and the Text then clips or ellipsises according to overflow.
    var low = lower
    var high = upper
    // Trace for upper 24 and lower 6: mid 15 fits, so low becomes 15; mid 19.5 does not, so high
    // becomes 19.5. The 18sp gap halves eight times to about 0.07, so eight measurements are made.
    while (high - low > 0.1f) {
        val mid = (low + high) / 2f
        if (fits(scope, text, style, mid, maxLines, softWrap, heightRatio, layoutDirection, density, fontFamilyResolver)) {
            low = mid
        } else {
            high = mid
        }
    }
    // low is the largest measured size that fitted, or the minimum, so the result lies at most
    // 0.1sp below the size at which the text stops fitting.
    return low.sp
}

private fun fits(
    scope: BoxWithConstraintsScope,
    text: AnnotatedString,
    style: TextStyle,
    size: Float,
    maxLines: Int,
    softWrap: Boolean,
    heightRatio: Float?,
    layoutDirection: LayoutDirection,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): Boolean {
    val constraints = scope.constraints
    // With unbounded width the Paragraph is laid out at Infinity, so it never wraps because of
    // width.
    val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
    // This copy builds the style the same way AutoSizeText does before drawing, so the measured
    // and drawn line heights agree.
    val sized = style.copy(
        fontSize = size.sp,
        lineHeight = if (heightRatio != null) (size * heightRatio).sp else style.lineHeight,
    )
    // The Paragraph needs a fully resolved style, which resolveDefaults supplies. Passing maxLines
    // lets didExceedMaxLines report text that needs more lines.
    val paragraph = Paragraph(
        text = text.text,
        style = resolveDefaults(sized, layoutDirection),
        constraints = Constraints(maxWidth = maxWidth),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        maxLines = maxLines,
    )
    // The Paragraph always wraps at maxWidth, whatever softWrap says. With softWrap false, the
    // maxIntrinsicWidth check therefore stands in for a single unwrapped line having to fit the
    // width.
    val widthFits = paragraph.width <= maxWidth || !constraints.hasBoundedWidth
    // Any height fits an unbounded box. With a bounded box, for example a 100px maximum, a 120px
    // paragraph fails and pushes the search towards smaller sizes.
    val heightFits = !constraints.hasBoundedHeight || paragraph.height <= constraints.maxHeight
    return !paragraph.didExceedMaxLines && widthFits && heightFits &&
        (softWrap || paragraph.maxIntrinsicWidth <= maxWidth)
}
