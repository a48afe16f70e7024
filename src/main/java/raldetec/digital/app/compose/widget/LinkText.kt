/*
 * Renders a caption-style description in which each link item's text is found literally at its
 * first occurrence, drawn bold, and made tappable. One map from item to matched range drives both
 * the bolding and the tap lookup.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import raldetec.digital.theme.localTextStyles
import raldetec.digital.widget.mergeOverlapping

@Composable
fun LinkText(
    descriptionText: String,
    linkItems: List<LinkTextItem>,
    modifier: Modifier = Modifier
) {
    // Regex.escape makes the search literal, and an item whose text is absent maps to null.
    // Because the items become map keys, equal data-class items collapse into one entry.
    val linkTextRangeByItem = linkItems
        .map { it to Regex.escape(it.text).toRegex().find(descriptionText)?.range }
        .sortedBy { it.second?.first }
        .toMap()
    val textStyle = localTextStyles().caption2
    val textAnnotation = buildAnnotatedString {
        val seperatorsRanges = linkTextRangeByItem
            .map { it.value }
            .filterNotNull()
            // Overlapping matches are merged into one bold span so every character appears once.
            .mergeOverlapping()

        val indexListCount = seperatorsRanges.count()
        if (indexListCount == 0) {
            append(descriptionText)
            return@buildAnnotatedString
        }
        // The loop assumes the ranges ascend and do not overlap. For example, "Read terms and
        // privacy" with ranges 5..9 and 15..21 emits "Read ", then bold "terms", then " and ",
        // then bold "privacy", then the empty tail from 22.
        for (rangeIndex in 0 until indexListCount) {
            val spaceBeforeSeperator = when (rangeIndex) {
                0 -> IntRange(0, seperatorsRanges[rangeIndex].first - 1)
                else -> IntRange(
                    seperatorsRanges[rangeIndex - 1].last + 1,
                    seperatorsRanges[rangeIndex].first - 1
                )
            }
            append(descriptionText.substring(startIndex = spaceBeforeSeperator.first, endIndex = spaceBeforeSeperator.last + 1))
            pushStyle(style = SpanStyle(fontWeight = FontWeight.Bold))
            append(descriptionText.substring(startIndex = seperatorsRanges[rangeIndex].first, endIndex = seperatorsRanges[rangeIndex].last + 1))
            pop()
            if (rangeIndex == indexListCount - 1) {
                append(descriptionText.substring(startIndex = seperatorsRanges[rangeIndex].last + 1))
            }
        }
    }
    // A tap calls the first item, in start order, whose range holds the offset. Null ranges become
    // -1..-1, which no offset hits, so links that were not found never fire.
    ClickableText(
        text = textAnnotation,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            linkTextRangeByItem
                .filterValues { offset in (it?.first ?: -1)..(it?.last ?: -1) }
                .keys
                .firstOrNull()
                ?.onClick?.invoke()
        })
}
