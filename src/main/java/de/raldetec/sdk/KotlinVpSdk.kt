package de.raldetec.sdk

import androidx.annotation.UiThread

import io.reactivex.rxjava3.core.Single

interface KotlinVpSdk {
    /**
     * Redeem an activation code and assign it to the current user.
     * The `cardId` field is only valid for gift cards.
     *
     * Example:
     * <pre>
     * activateCodeForGiftCertificate("0123456", cardId, activeShop, othershops)
     * .subscribe(
     * { code: GiftCertificate -> },
     * ErrorHandler("")
     * )
     * </pre>
     *
     * @param creationToken       Either a numeric code or a base64 token.
     * @param cardId              only used in case of giftCertificate
     * @param activeShop          is used for getting information about available brands.
     * @param moreShops           can redeem gift certificates at those shops
     */
    fun activateCodeForGiftCertificate(
        creationToken: String,
        cardId: Int,
        activeShop: Shop,
        moreShops: List<Shop>
    ): Single<GiftCertificate>

    /**
     * Example:
     * <pre>
     * activateCodeForCoupon("0163 6164", cardId, activeShop, othershops)
     * .subscribe(
     * { code: Coupon -> },
     * ErrorHandler("")
     * )
     * </pre>
     *
     * @param creationToken       Either a numeric code or a base64 token.
     * @param cardId              only used in case of giftCertificate
     * @param activeShop          is used for getting information about available brands.
     * @param moreShops           can redeem gift certificates at those shops
     */
    fun activateCodeForCoupon(
        creationToken: String,
        cardId: Int,
        activeShop: Shop,
        moreShops: List<Shop>
    ): Single<Coupon>

    /**
     * Save profile information.
     *
     * Example:
     * <pre>
     * var map = mapOf(
     * Sdk.USER_METADATA.GENDER to 2,
     * Sdk.USER_METADATA.BIRTHDATE to "15.5.1998"
     * )
     * vpsdk.saveUserInformation(map, 0) {}
     * </pre>
     */
    @UiThread
    fun saveUserInformation(
        userInfoMap: Map<Sdk.USER_METADATA, String>,
        retailerCountryId: Int,
        cb: Callback<Void>
    )
}
