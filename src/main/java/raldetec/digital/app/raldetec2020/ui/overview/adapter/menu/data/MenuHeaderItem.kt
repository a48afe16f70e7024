package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data

import androidx.annotation.StringRes

/**
 * Represents a header item inside the navigation menu
 */
data class MenuHeaderItem(
    @StringRes val textResId: Int
)
