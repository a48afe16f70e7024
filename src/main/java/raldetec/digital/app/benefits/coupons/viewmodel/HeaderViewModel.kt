/*
 * Two header forms for a benefit card: a drawable resource image, or text with its own color.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class HeaderViewModel {
    data class Image(@DrawableRes val resourceId: Int) : HeaderViewModel()
    data class Text(val text: String, val textColor: Color) : HeaderViewModel()
}
