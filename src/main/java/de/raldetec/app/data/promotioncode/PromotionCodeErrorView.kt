/*
 * Lets a screen show an activation error from string resources, with an optional status code.
 */
package de.raldetec.app.data.promotioncode

import androidx.annotation.StringRes

interface PromotionCodeErrorView {
    fun showPromotionCodeActivationError(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        statusCode: Int? = null
    )
}
