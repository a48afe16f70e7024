package de.raldetec.app.data.benefits

import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Reads return streams, activations return one result, and status updates return only completion.
 */
interface BenefitsDataSource {

    fun fetchCoupons(shopId: Int): Observable<List<Coupon>>
    /**
     * Favorite shop ids may contain nulls and may be empty.
     */
    fun fetchCoupons(cardId: Int, shopId: Int, vararg favoriteShopIds: Int?): Observable<List<Coupon>>
    fun fetchGiftCertificates(shopId: Int): Observable<List<GiftCertificate>>
    fun fetchGiftCertificates(cardId: Int, shopId: Int, vararg favoriteShopIds: Int?): Observable<List<GiftCertificate>>

    fun observeCoupons(shopId: Int): Observable<List<Coupon>>
    fun observeCoupon(shopId: Int, couponId: Int) : Observable<Coupon>
    fun observeGiftCertificates(shopId: Int): Observable<List<GiftCertificate>>
    fun observeGiftCertificate(shopId: Int, certificateId: Int) : Observable<GiftCertificate>

    fun activateCodeForCoupon(creationToken: String, activeShop: Shop, moreShops: List<Shop>): Single<Coupon>
    fun activateCodeForGiftCertificate(creationToken: String, activeShop: Shop, moreShops: List<Shop>): Single<GiftCertificate>

    /**
     * Overloads with cardId and shopId carry them in the request, while the shorter forms take
     * only the flag and id.
     */
    fun updateCouponStatus(cardId: Int, shopId: Int, active: Boolean, couponId: Int): Completable
    fun updateCouponStatus(active: Boolean, couponId: Int): Completable

    fun updateGiftCertificates(active: Boolean, giftCertificateId: Int): Completable
    fun updateGiftCertificates(cardId: Int, shopId: Int, active: Boolean, giftCertificateId: Int): Completable

    /**
     * @return true if there is already the max amount of coupons in every market -> no new coupons
     *         can be requested for that market. SmolCoupons will never return true.
     */
    fun isCouponLimitReached(shopId: Int): Single<Boolean>

    // SmolCoupons

    /**
     * Verifies the given activation code.
     *
     * @param activationCode should be EDK-... or GS-... etc.
     */
    fun verifyActivationCode(activationCode: String): Single<ActivationCodeVerification>

    /**
     * Just load a coupon for a code. If it's a SmolCoupon code, remove the id from the code.
     */
    fun loadActivationCodeCoupon(activationCode: String, madagascarShop: Shop, shopIds: List<Int>) : Single<Coupon>

    /**
     * Just load a gift certificate for a code. If it's a SmolCoupon code, remove the id from the code.
     */
    fun loadActivationCodeGiftCertificate(activationCode: String, madagascarShop: Shop, shopIds: List<Int>) : Single<GiftCertificate>


    /** SHOP CHANGE **/
    /**
     * Returns an observable which will be fired every time when a favorite market change returns
     * a newShopId that has NOT already been fetched
     */
    fun isFetchCouponDiffDone(): Observable<FetchCouponDiffInfo>

    /**
     * We differentiate between all and new coupons, as the backend delivers both separately.
     *
     * Fetch the new coupons diff from the backend.
     */
    fun fetchCouponDiff(newShopId: Int): Single<CouponDiff>
}
