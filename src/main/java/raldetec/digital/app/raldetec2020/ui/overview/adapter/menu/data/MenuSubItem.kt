package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data

import androidx.annotation.StringRes

/** Represents a sub item inside the navigation menu which is shown below a main item
 *
 * @property textResId String resource id of item text
 * @property onSubMenuClickListener click handler for item
 */
data class MenuSubItem(
    @StringRes val textResId: Int,
    val onSubMenuClickListener: () -> Unit
)
