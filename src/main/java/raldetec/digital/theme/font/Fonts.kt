/*
 * Declares five top-level Font values from bundled font resources, each registered at
 * FontWeight.Normal whatever weight its resource file's name suggests.
 */
package raldetec.digital.theme.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import raldetec.digital.app.themeTrinkgut.R

val bold = Font(R.font.barlow_semi_bold, FontWeight.Normal)
val regular = Font(R.font.barlow_medium, FontWeight.Normal)
val headline = Font(R.font.barlow_condensed_extra_bold, FontWeight.Normal)
val payback_light = Font(R.font.payback_lt, FontWeight.Normal)
val payback_bold = Font(R.font.payback_bold, FontWeight.Normal)
