package raldetec.digital.widget

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import raldetec.digital.theme.localTextStyles

@Composable
fun LinkText(
    descriptionText: String,
    linkItems: List<LinkTextItem>,
    modifier: Modifier = Modifier
) {
    // Each item's text is matched literally and only its first match counts. Unmatched items
    // keep a null range, which sorts first. Equal items collapse into one map entry.
    val indexedLinks = linkItems
        .map { it to Regex(Regex.escape(it.text)).find(descriptionText)?.range }
        .sortedBy { (_, range) -> range?.first }
        .toMap()
    val descriptionStyle = localTextStyles().caption2
    val annotated = buildAnnotatedString {
        val indices = indexedLinks
            .mapNotNull { (_, range) -> range }
            .mergeOverlapping()
        if (indices.isEmpty()) {
            append(descriptionText)
        } else {
            indices.forEachIndexed { index, range ->
                val start = if (index == 0) 0 else indices[index - 1].last + 1
                // Appends the plain text between the previous link and this one. For "Read terms
                // now" with link "terms" at 5..9, this gives "Read ", then bold "terms", then "
                // now".
                append(descriptionText.substring(start..(range.first - 1)))

                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(descriptionText.substring(range))
                }

                if (index == indices.lastIndex) {
                    val end = descriptionText.substring((range.last + 1))
                    append(end)
                }
            }
        }
    }

    ClickableText(
        text = annotated,
        modifier = modifier,
        style = descriptionStyle,
        onClick = { indexedLinks.handleLinkClick(it) }
    )
}

/** Merges overlapping ranges, sorted by their start, into one range each, so every character is covered once. */
fun List<IntRange>.mergeOverlapping(): List<IntRange> =
    fold(emptyList()) { kept, range ->
        val previous = kept.lastOrNull()
        if (previous != null && range.first <= previous.last) {
            kept.dropLast(1) + listOf(previous.first..maxOf(previous.last, range.last))
        } else {
            kept + listOf(range)
        }
    }

// Invokes the click handler of the first link whose range contains the clicked offset.
private fun Map<LinkTextItem, IntRange?>.handleLinkClick(
    index: Int
) {
    this
        .filter { (_, range) ->
            val start = range?.start ?: -1
            // A null range becomes -1..-1, which no click offset falls in, so unmatched items are
            // never clicked.
            val end = range?.endInclusive ?: -1
            index in start..end
        }
        .keys
        .firstOrNull()
        ?.onClick
        ?.invoke()
}
