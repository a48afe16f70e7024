package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Represents a main item inside the navigation menu
 *
 * @property textResId String resource id of item text
 * @property drawableResId drawable resource id, if there is a icon for the item, otherwise 0
 * @property onMenuMainItemClickListener click handler for item
 *
 */
data class MenuMainItem(
    @StringRes val textResId: Int,
    @DrawableRes val drawableResId: Int = 0,
    val onMenuMainItemClickListener: () -> Unit
)
