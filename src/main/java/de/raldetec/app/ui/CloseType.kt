package de.raldetec.app.ui

import androidx.annotation.DrawableRes
import de.raldetec.app.R
import de.raldetec.app.navigation.NavigationTarget

/**
 * How a sub screen is left: no up button, a back arrow or a light close cross. [indicator] is the
 * drawable for the up button, or [NavigationTarget.NO_RES_ID] to keep the one already set.
 */
enum class CloseType(@DrawableRes val indicator: Int) {
    NONE(NavigationTarget.NO_RES_ID),
    BACK(R.drawable.ic_arrow_back),
    CLOSE_LIGHT(R.drawable.ic_close_light)
}
