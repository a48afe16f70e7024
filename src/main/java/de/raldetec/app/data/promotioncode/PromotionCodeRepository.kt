/*
 * Activates a promotion code as either a coupon or a gift certificate for the user's active shop,
 * turning failures into PromotionCodeActivationState values and reporting success or failure
 * screens to analytics. activatePromotionCode picks the path from the pending item. loadCoupon or
 * loadGiftCertificate then loads the benefit and pairs it with the active shop through
 * loadUserWithMadagascarShop. activateCoupon or activateGiftCertificate then either stores the
 * code as pending or verifies and activates it. State is kept across calls: a pending item and
 * code that activatePendingItem replays, and the newly activated item, which stays until
 * clearActivatedData.
 */
package de.raldetec.app.data.promotioncode

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.atinternet.createScreenCustomVar
import de.raldetec.analytics.data.create
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.GiftcertificatePromotionCodeUsedForCouponException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.PromotionCodeActivateAttemptCountExceededException
import de.raldetec.data.rest.VoucherForActivationCodeNotFoundException
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

class PromotionCodeRepository @Inject constructor(
    val shopDataSource: ShopDataSource,
    val userDataSource: UserDataSource,
    val analyticsManager: AnalyticsManager,
    private val benefitsDataSource: BenefitsDataSource
) : PromotionCodeDataSource {

    /**
     * Set only when the shop check in activateCoupon or activateGiftCertificate fails. Its type
     * decides which path the next activatePromotionCode takes; null means the coupon path is tried
     * first.
     */
    private var pendingActivationItem: PromotionCodeActivationItem? = null
    /**
     * Set only in the success mapping of activateCoupon and activateGiftCertificate, and cleared
     * only by clearActivatedData.
     */
    private var newActivatedItem: PromotionCodeActivationItem? = null
    /**
     * Always written together with pendingActivationItem, and replayed by activatePendingItem.
     */
    private var pendingPromotionCode: String = ""

    init {
        // Injects into this instance through the application's data component, in addition to
        // constructor injection.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun clearActivatedData() {
        newActivatedItem = null
    }

    override fun clearPendingData() {
        pendingPromotionCode = ""
        // Both pending fields are reset together so the stored code and the stored item never
        // describe different codes.
        pendingActivationItem = null
    }
    override fun getNewActivatedItemOrNull() = newActivatedItem

    override fun getPendingActivationItemOrNull() = pendingActivationItem

    override fun activatePromotionCode(promotionCode: String, isKeycloakAuth: Boolean): Single<PromotionCodeActivationState> {
        // A null or Coupon pending item tries the coupon path first. A pending GiftCertificate
        // skips the coupon lookup entirely.
        val activationSingle = when (val item = pendingActivationItem) {
            is PromotionCodeActivationItem.Coupon, null -> loadCoupon(promotionCode)
                .flatMap { (coupon, shop) -> activateCoupon(promotionCode, coupon, shop, isKeycloakAuth) }
                .onErrorResumeNext {
                    // A code rejected as a coupon because it belongs to a gift certificate is
                    // retried on the gift certificate path. Any other error passes through
                    // unchanged.
                    if (it is GiftcertificatePromotionCodeUsedForCouponException) {
                        loadGiftCertificate(promotionCode).flatMap { (giftCertificate, shop) ->
                            activateGiftCertificate(promotionCode, giftCertificate, shop)
                        }
                    } else {
                        Single.error(it)
                    }
                }

            is PromotionCodeActivationItem.GiftCertificate -> loadGiftCertificate(promotionCode)
                .flatMap { (giftCertificate, shop) ->
                    activateGiftCertificate(promotionCode, giftCertificate, shop)
                }
        }

        // Errors from either path are tracked and then converted into an Error state, so
        // subscribers receive a failure as a success value rather than as an error.
        return activationSingle.onErrorReturn { activationError ->
            trackActivationError(activationError)

            return@onErrorReturn mapActivationError(activationError as Exception)
        }
    }

    override fun activatePendingItem(): Single<PromotionCodeActivationState> {
        // isKeycloakAuth is omitted, so the default declared on the interface applies, since a
        // Kotlin override cannot declare its own defaults.
        return activatePromotionCode(pendingPromotionCode)
            .doOnSuccess {
                // Do not clear pendingData in case of NotCorrectShopActivated
                if (it !is PromotionCodeActivationState.NotCorrectShopActivated) {
                    // Error states also reach doOnSuccess because activatePromotionCode maps
                    // errors to values, so pending data is cleared after a failed retry too.
                    clearPendingData()
                }
            }
    }

    override fun loadCoupon(
        promotionCode: String,
        shops: List<Shop>
    ): Single<Pair<Coupon, DbShop?>> {
        return loadUserWithMadagascarShop()
            .flatMap { (activeShop, madagascarShop) ->

                val shopIds = activeShop?.let {
                    // The requested shops' ids, plus the active shop's shopId when there is one;
                    // for example, shops with ids 3 and 5 and an active shopId of 7 give [3, 5,
                    // 7].
                    shops.map { shop -> shop.id } + activeShop.shopId
                } ?: shops.map { shop -> shop.id }

                // The result is paired with the active shop, not with the Madagascar shop, because
                // the later shop check needs the active shop; madagascarShop is only passed to the
                // lookup.
                return@flatMap benefitsDataSource.loadActivationCodeCoupon(
                    promotionCode,
                    madagascarShop,
                    shopIds
                ).map { coupon -> coupon to activeShop }
            }
    }

    override fun loadGiftCertificate(
        promotionCode: String,
        shops: List<Shop>
    ): Single<Pair<GiftCertificate, DbShop?>> {
        return loadUserWithMadagascarShop()
            .flatMap { (activeShop, madagascarShop) ->

                val shopIds = activeShop?.let {
                    // The same id list is built as in loadCoupon.
                    shops.map { shop -> shop.id } + activeShop.shopId
                } ?: shops.map { shop -> shop.id }

                return@flatMap benefitsDataSource.loadActivationCodeGiftCertificate(
                    promotionCode,
                    madagascarShop,
                    shopIds
                ).map { giftCertificate -> giftCertificate to activeShop }
            }
    }

    private fun loadUserWithMadagascarShop(): Single<Pair<DbShop?, Shop>> {
        // Only the first user emission is taken, and both sources must succeed or the zip fails.
        // activeShop may be null when the user has none.
        return Single.zip(
            userDataSource.observeUser().firstOrError(),
            shopDataSource.loadMadagascarShop(),
            BiFunction { user, madagascarShop ->
                val activeShop = user.shops.activeShop

                return@BiFunction activeShop to madagascarShop
            }
        )
    }

    private fun activateCoupon(promotionCode: String, coupon: Coupon, activeShop: DbShop?, isKeycloakAuth: Boolean): Single<PromotionCodeActivationState> {

        // A coupon needs an active shop whose id, converted to Int, is in coupon.shopIds, and it
        // also needs isKeycloakAuth. If any check fails, the code is stored as pending instead of
        // being activated.
        if (activeShop == null || !coupon.shopIds.contains(activeShop.id.toInt()) || !isKeycloakAuth) {
            pendingActivationItem = PromotionCodeActivationItem.Coupon(promotionCode, coupon)
            pendingPromotionCode = promotionCode
            // This branch makes no network call; the stored item lets a later
            // activatePromotionCode or activatePendingItem go straight to the coupon path.
            return Single.just(PromotionCodeActivationState.NotCorrectShopActivated)
        }

        // Verification supplies the creationToken that activation needs. The active shop is passed
        // both as the target shop and as the sole entry of the shop list.
        return benefitsDataSource.verifyActivationCode(promotionCode)
            .flatMap { verified ->
                benefitsDataSource.activateCodeForCoupon(
                    verified.creationToken,
                    activeShop.toShop(),
                    listOf(activeShop.toShop())
                ).doAfterSuccess {
                    // doAfterSuccess reports the success screen only once activation has
                    // succeeded, using the title of the coupon loaded earlier.
                    trackActivationSuccess(verified, coupon.title)
                }
            }
            .map {
                // The loaded coupon is stored here; the activation response is discarded.
                newActivatedItem = PromotionCodeActivationItem.Coupon(promotionCode, coupon)
                return@map (PromotionCodeActivationState.Activated)
            }
    }

    private fun activateGiftCertificate(
        promotionCode: String,
        giftCertificate: GiftCertificate,
        activeShop: DbShop?
    ): Single<PromotionCodeActivationState> {
        // Unlike coupons, the gift certificate check compares shopId rather than id and does not
        // depend on isKeycloakAuth.
        if (activeShop == null || !giftCertificate.shopIds.contains(activeShop.shopId)) {
            pendingActivationItem =
                PromotionCodeActivationItem.GiftCertificate(promotionCode, giftCertificate)
            pendingPromotionCode = promotionCode
            return Single.just(PromotionCodeActivationState.NotCorrectShopActivated)
        }

        return benefitsDataSource.verifyActivationCode(promotionCode)
            .flatMap { verified ->
                benefitsDataSource.activateCodeForGiftCertificate(
                    verified.creationToken,
                    activeShop.toShop(),
                    listOf(activeShop.toShop())
                )
                    .doAfterSuccess {
                        // The tracked name comes from the gift certificate returned by activation.
                        trackActivationSuccess(verified, it.title)
                    }
            }
            .map {
                // The stored item holds the gift certificate returned by activation, not the one
                // loaded before it.
                newActivatedItem =
                    PromotionCodeActivationItem.GiftCertificate(promotionCode, it)
                return@map (PromotionCodeActivationState.Activated)
            }
    }

    private fun trackActivationSuccess(activationCodeVerification: ActivationCodeVerification, couponName: String) {
        val page = Page.PROMOTION_CODE_SUCCESS
        // Custom variables 1 to 3 carry the benefit name, the raw activation code and the code
        // type. The dimension name for slot 1 depends on whether the verification type is a coupon
        // or a voucher.
        analyticsManager.trackScreen(
            page,
            create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value)),
            create(
                activationCodeVerification.type.getCouponOrVoucherDimensionName(),
                createScreenCustomVar(1, couponName)
            ),
            create(
                Dimension.Name.PROMOTIONCODE_NAME,
                createScreenCustomVar(
                    2,
                    activationCodeVerification.activationCode
                )
            ),
            create(
                Dimension.Name.PROMOTIONCODE_TYPE,
                createScreenCustomVar(
                    3,
                    activationCodeVerification.type.getActionCodeType()
                )
            )
        )
    }

    private fun mapActivationError(activationError: Exception): PromotionCodeActivationState.Error {
        // The first matching type wins, and any unmatched exception falls back to the generic
        // activation-failed title and message.
        return when (activationError) {
            is NetworkException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.Notification_NetworkUnreachable
            )
            is EmptyActivationCodeException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_InvalidCode_Message
            )
            is MaxActivationByUserCouponException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_LimitReached_Message
            )
            is MaxActivationGlobalCouponException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_GlobalLimitReached_Message
            )
            is ActivationCodeNotFoundException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_InvalidCode_Title,
                R.string.ActionCodes_Error_InvalidCode_Message
            )
            is VoucherForActivationCodeNotFoundException -> PromotionCodeActivationState.Error(
                R.string.CouponCode_CodeEntry_Errors_Unknown_Title,
                R.string.CouponCode_CodeEntry_Errors_Unknown_Message
            )
            is LoyaltyCouponNotFoundException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_Expired_Message
            )
            // 429: too many requests
            is PromotionCodeActivateAttemptCountExceededException -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_ActivationFailed_Message,
                429
            )
            else -> PromotionCodeActivationState.Error(
                R.string.ActionCodes_Error_ActivationFailed_Title,
                R.string.ActionCodes_Error_ActivationFailed_Message
            )
        }
    }

    private fun trackActivationError(activationError: Throwable) {
        val page = Page.PROMOTION_CODE_FAILED
        // The helper's dimension array is spread into trackScreen's varargs, so the set of
        // dimensions sent depends entirely on the helper's result for this error.
        analyticsManager.trackScreen(
            page,
            *ATIDimensionHelper.trackPromotionCodeErrorDimension(
                page,
                activationError as Exception
            )
        )
    }
}
