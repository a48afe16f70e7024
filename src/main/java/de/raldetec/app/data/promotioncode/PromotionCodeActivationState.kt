/*
 * Possible results of activating a promotion code: activated, activated but flagged as not the
 * correct shop, or an error.
 */
package de.raldetec.app.data.promotioncode

import androidx.annotation.StringRes

sealed class PromotionCodeActivationState {

    object Activated : PromotionCodeActivationState()
    object NotCorrectShopActivated : PromotionCodeActivationState()
    class Error(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val statusCode: Int = -1,
    ) : PromotionCodeActivationState()
}
