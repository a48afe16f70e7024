/*
 * Holds the text and colors of a benefit card's content area as composable lambdas, so each value
 * is resolved during composition with theme and context available. The default title style reads
 * its color from contentColorScheme, so the title color changes when that scheme changes.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import raldetec.digital.theme.BenefitContentColorScheme
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

data class ContentViewModel(
    val validityText: @Composable () -> String,
    val title: @Composable () -> AnnotatedString,
    val headline: @Composable () -> String,
    val contentColorScheme: @Composable () -> BenefitContentColorScheme,
    var titleTextStyle: @Composable () -> TextStyle = @Composable {
        localTextStyles().title1.copy(
            color = contentColorScheme().textColorPrimary,
            fontSize = 18.0.sp(),
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.0.sp(),
        )
    },
    val customContent: Boolean = false,
    val borderColor: Int? = null
)
