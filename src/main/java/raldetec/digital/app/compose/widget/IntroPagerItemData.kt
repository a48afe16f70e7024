/*
 * Holds the title, description and background drawable for one intro pager item.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes

data class IntroPagerItemData(
    val title: String,
    val description: String,
    @DrawableRes val backgroundRes: Int
)
