/*
 * The outcome of a coupon diff fetch; the one-argument constructor sets newShopId to -1.
 */
package de.raldetec.app.data.benefits

data class FetchCouponDiffInfo(val newShopId: Int = 0, val diffState: FetchCouponDiffState = FetchCouponDiffState.DONE_NO_DIFF) {
    constructor(state: FetchCouponDiffState): this(-1, state)
}
