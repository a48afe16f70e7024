/*
 * Contract for loading coupons and gift certificates by code, activating codes, and keeping a
 * pending item and a newly activated item that callers read and then clear.
 */
package de.raldetec.app.data.promotioncode

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.Single

interface PromotionCodeDataSource {

    /**
     * Emits the coupon together with a database shop that may be null.
     */
    fun loadCoupon(promotionCode: String, shops: List<Shop> = emptyList()): Single<Pair<Coupon, DbShop?>>

    fun loadGiftCertificate(
        promotionCode: String,
        shops: List<Shop> = emptyList()
    ): Single<Pair<GiftCertificate, DbShop?>>

    /**
     * isLoggedIn defaults to true when callers leave it out.
     */
    fun activatePromotionCode(promotionCode: String, isLoggedIn: Boolean = true): Single<PromotionCodeActivationState>

    /**
     * Activates the item returned by getPendingActivationItemOrNull.
     */
    fun activatePendingItem(): Single<PromotionCodeActivationState>

    /**
     * Returns null when no item is pending.
     */
    fun getPendingActivationItemOrNull(): PromotionCodeActivationItem?

    fun getNewActivatedItemOrNull(): PromotionCodeActivationItem?

    fun clearActivatedData()

    fun clearPendingData()
}
