package raldetec.digital.app.domain.shop

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import java.time.LocalDateTime

/**
 * Builds the same styling as formatOpeningHoursSpannable, using Compose colors.
 */
fun formatOpeningHoursAnnotation(
    shopOpeningFormatter: ShopOpeningFormatter,
    formatTodayOpening: String,
    isShowOpenRightNow: Boolean,
    openedColor: Color,
    closedColor: Color,
): AnnotatedString =
    buildAnnotatedString {
        val (prefix, prefixColor) = when {
            isShowOpenRightNow ->
                shopOpeningFormatter.businessHoursTemplate.opened to openedColor

            else ->
                shopOpeningFormatter.businessHoursTemplate.closed to closedColor
        }

        withStyle(
            style = SpanStyle(color = prefixColor),
        ) {
            append(prefix)
        }


        // Assumes formatTodayOpening begins with the chosen template text; the prefix length is
        // cut off and only the rest is kept. A shorter string throws.
        val suffix = formatTodayOpening.substring(startIndex = prefix.length, endIndex = formatTodayOpening.length)
        append(suffix)
    }

fun formatOpeningHoursSpannable(
    shopOpeningFormatter: ShopOpeningFormatter,
    formatTodayOpening: String,
    isShowOpenRightNow: Boolean,
    @ColorInt openedColor: Int,
    @ColorInt closedColor: Int,
): SpannableString =
    SpannableString(formatTodayOpening).apply {
        val (prefix, prefixColor) = when {
            isShowOpenRightNow ->
                shopOpeningFormatter.businessHoursTemplate.opened to openedColor

            else ->
                shopOpeningFormatter.businessHoursTemplate.closed to closedColor
        }

        // Colors the first prefix.length characters and throws if the text is shorter.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the color, while text inserted
        // at the prefix end does not.
        setSpan(
            ForegroundColorSpan(prefixColor),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

// opening is inclusive
// closing is exclusive
fun LocalDateTime.isBetween(
    opening: LocalDateTime?,
    closing: LocalDateTime?,
): Boolean = (isAfter(opening) || isEqual(opening)) && isBefore(closing)
