package de.raldetec.app.data.benefits

/**
 * Progress of comparing the active coupons of the old and the new shop.
 */
enum class FetchCouponDiffState {
    LOADING,
    DONE_NO_DIFF,
    DONE_HAS_DIFF
}
