/*
 * Builds the arrays of analytics Dimension values that ATI tracking events carry. Each helper
 * pairs a Dimension.Name with a placement constant, a page value, shop data or a value wrapped by
 * createScreenCustomVar. The German constants below are the placement, creation and advertiser
 * strings those helpers put into the dimensions. getActiveShopDimensions and
 * getEditBirthdayDimensions block on a Maybe of the active shop, and ActiveShopDimensionsMapper
 * turns that DbShop into its FORMAT and VARIANT pair.
 */
@file:Suppress("TooManyFunctions") // Helper function

package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.data.rest.VoucherForActivationCodeNotFoundException
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * The constants below are the literal values written into placement, creation and advertiser
 * dimensions. Several share a value: the contact-market placement equals the market-details one,
 * and the two calc-route detailed placements match.
 */
const val GENERAL_PLACEMENT_MAP_SEARCH = "Karte"
const val GENERAL_PLACEMENT_MARKET_DETAILS = "Marktinfos"
const val DETAILED_PLACEMENT_MAP_SEARCH = "In diesem Bereich suchen"
const val DETAILED_PLACEMENT_CALC_ROUTE = "Route berechnen"

const val ADVERTISERS_CALC_ROUTE = "Link"
const val CREATION_MAP_SEARCH = "Suchergebnis"

const val GENERAL_PLACEMENT_CALL_TO_ACTION = "Call-to-action"

const val GENERAL_PLACEMENT_LOGIN = "Login"
const val GENERAL_PLACEMENT_LOGOUT = "Logout"

const val DETAILED_PLACEMENT_CONTACT_MARKT_WITH_PHONE = "Markt kontaktieren"
const val GENERAL_PLACEMENT_CONTACT_MARKT = "Marktinfos"

const val GENERAL_PLACEMENT_SHOPPING_LIST = "Einkaufsliste"
const val DETAILED_PLACEMENT_ITEM_ADDED_TO_SHOPPING_LIST = "Hinzufügen"
const val DETAILED_PLACEMENT_ITEM_REMOVED_FROM_SHOPPING_LIST = "Entfernen"

const val DETAILED_PLACEMENT_LOGOUT_MANUAL = "manuell"
const val DETAILED_PLACEMENT_LOGOUT_AUTOMATIC = "automatisch"

const val EMPTY = ""

const val FEEDBACK_TOPIC_PAYMENT = "Mobiles Bezahlen"
const val FEEDBACK_TOPIC_COUPONS = "Coupons"

const val DETAILED_PLACEMENT_PROMOTIONCODE = "Aktionscode"
const val DETAILED_PLACEMENT_BIRTHDAY = "Geburtsdatum"
const val DETAILED_PLACEMENT_SHOP_WIFI = "ShopWifi"

const val GENERAL_PLACEMENT_OVERLAY = "Overlay"

const val GENERAL_PLACEMENT_MARKET_DETAILS_ON_MAP_OVERLAY = "Marktdetail"
const val DETAILED_PLACEMENT_CALC_ROUTE_ON_MAP_OVERLAY = "Route berechnen"
const val DETAILED_PLACEMENT_TRACING_MORE_INFO = "Weitere Infos"
const val DETAILED_PLACEMENT_TRACING_START_SCANNER = "Jetzt Scannen"

const val DETAILED_WEB_LINK = "Website"

const val ADVERTISERS_CHANGE_BIRTHDAY_CHANGE = "Ändern"
const val ADVERTISERS_CHANGE_BIRTHDAY_SAVE = "Speichern"
const val GENERAL_PLACEMENT_OPTIONAL_FIELD = "Optionales Feld"

/**
 * Kotlin callers reach the helpers as ATIDimensionHelper.x, Java callers as static methods.
 */
object ATIDimensionHelper {

/**
 * Has no JvmOverloads, so Java callers must pass all four arguments. Passing null for either
 * placement restores its default, because of the elvis fallbacks below. Returns four dimensions
 * with openedFrom.customVar placed through createScreenCustomVar with index 1.
 */
@JvmStatic
fun getShopWifiDimension(
        generalPlacement: String? = GENERAL_PLACEMENT_CALL_TO_ACTION,
        detailedPlacement: String? = DETAILED_PLACEMENT_SHOP_WIFI,
        advertiserId: String,
        openedFrom: OpenedFrom
): Array<Dimension> {
    // null stands for the default placement
    return arrayOf(
            create(Dimension.Name.GENERAL_PLACEMENT, generalPlacement ?: GENERAL_PLACEMENT_CALL_TO_ACTION),
            create(Dimension.Name.DETAILED_PLACEMENT, detailedPlacement ?: DETAILED_PLACEMENT_SHOP_WIFI),
            create(Dimension.Name.ADVERTISER_ID, advertiserId),
            create(Dimension.Name.PLACE, createScreenCustomVar(1, openedFrom.customVar))
    )
}

/**
 * Always returns seven dimensions. The shop supplies region alias and id when present, and empty
 * strings otherwise. The Kotlin default for detailedPlacement is the automatic-logout label.
 */
@JvmStatic
fun getLoginAndLogoutDimensions(
    page: Page,
    shop: Shop?,
    generalPlacement: String,
    detailedPlacement: String = DETAILED_PLACEMENT_LOGOUT_AUTOMATIC
): Array<Dimension> {
    // detailedPlacement is used only when generalPlacement equals GENERAL_PLACEMENT_LOGOUT. For
    // example, "Login" with "manuell" still yields an empty DETAILED_PLACEMENT. With a null shop
    // the fourth entry is keyed MARKET_ID rather than FORMAT.
    return arrayOf(
        create(
            Dimension.Name.CAMPAIGN_ID,
            ScreenExtras.getLevel2ValueForScreenName(page.value)
        ),
        create(
            Dimension.Name.CREATION,
            page.value
        ),
        if (shop != null)
            create(Dimension.Name.VARIANT, shop.regionAlias)
        else
            create(Dimension.Name.VARIANT, ""),
        if (shop != null)
            create(Dimension.Name.FORMAT, shop.id)
        else
            create(Dimension.Name.MARKET_ID, ""),
        create(
            Dimension.Name.GENERAL_PLACEMENT,
            generalPlacement
        ),
        if (generalPlacement == GENERAL_PLACEMENT_LOGOUT)
            create(
                Dimension.Name.DETAILED_PLACEMENT,
                detailedPlacement
            )
        else
            create(
                Dimension.Name.DETAILED_PLACEMENT,
                ""
            ),
        create(
            Dimension.Name.URL,
            ""
        )
    )
}

/**
 * blockingGet holds the calling thread until activeShop succeeds, completes empty or fails. A
 * failure is rethrown from blockingGet rather than turned into the default.
 */
@JvmStatic
fun getActiveShopDimensions(activeShop: Maybe<DbShop>): Array<Dimension> {
    // A found shop is mapped to FORMAT and VARIANT. An empty Maybe falls back to the same two
    // names with empty values, so the result has two entries whenever no error occurs.
    return activeShop
        .map(ActiveShopDimensionsMapper)
        .defaultIfEmpty(
            arrayOf(
                create(Dimension.Name.FORMAT, ""),
                create(Dimension.Name.VARIANT, "")
            )
        ).blockingGet()
}

/**
 * Returns the place at custom var index 1 and the constant BIOMETRIC name value at index 2.
 */
@JvmStatic
fun getFingerprintDimension(place: String): Array<Dimension> {
    return arrayOf(
            create(Dimension.Name.PLACE, createScreenCustomVar(1, place)),
            create(Dimension.Name.BODY_PART, createScreenCustomVar(2, Dimension.Name.BIOMETRIC.value))
    )
}

/**
 * The gift certificate title takes index 1 and the opening source takes index 2.
 */
@JvmStatic
fun getGiftCertificateDetailsDimension(giftCertificate: GiftCertificate, openedFrom: OpenedFrom): Array<Dimension> {
    return arrayOf(
            create(Dimension.Name.GIFT_CERTIFICATE_NAME, createScreenCustomVar(1, giftCertificate.title)),
            create(Dimension.Name.PLACE, createScreenCustomVar(2, openedFrom.customVar))
    )
}

/**
 * Delegates to the id and region overload, so both overloads produce identical arrays for the same
 * shop.
 */
@JvmStatic
fun getRouteClickedOnMapOverlayDimension(shop: Shop, page: Page): Array<Dimension> {
    return getRouteClickedOnMapOverlayDimension(shop.id, shop.regionAlias, page)
}

/**
 * shopId fills both ADVERTISER_ID and FORMAT. CAMPAIGN_ID is derived from the page value through
 * ScreenExtras.
 */
@JvmStatic
fun getRouteClickedOnMapOverlayDimension(shopId: Int, regionAlias: String, page: Page): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.ADVERTISER_ID, shopId),
        create(Dimension.Name.CREATION, page.value),
        create(Dimension.Name.GENERAL_PLACEMENT, GENERAL_PLACEMENT_MARKET_DETAILS_ON_MAP_OVERLAY),
        create(Dimension.Name.DETAILED_PLACEMENT, DETAILED_PLACEMENT_CALC_ROUTE_ON_MAP_OVERLAY),
        create(Dimension.Name.VARIANT, regionAlias),
        create(Dimension.Name.FORMAT, shopId),
        create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
    )
}

/**
 * JvmOverloads gives Java callers overloads that drop generalPlacement and advertisementId from
 * the end, using the defaults shown.
 */
@JvmOverloads
@JvmStatic
fun getEditBirthdayDimensions(
    page: Page,
    activeShop: Maybe<DbShop>,
    generalPlacement: String = GENERAL_PLACEMENT_OPTIONAL_FIELD,
    advertisementId: String = ADVERTISERS_CHANGE_BIRTHDAY_CHANGE
): Array<Dimension> {
    // These five fixed dimensions come first. The active shop's FORMAT and VARIANT are appended
    // after them, giving seven entries when the Maybe does not fail.
    val list = mutableListOf(
        create(
            Dimension.Name.GENERAL_PLACEMENT,
            generalPlacement
        ),
        create(
            Dimension.Name.DETAILED_PLACEMENT,
            DETAILED_PLACEMENT_BIRTHDAY
        ),
        create(
            Dimension.Name.ADVERTISER_ID,
            advertisementId
        ),
        create(
            Dimension.Name.CAMPAIGN_ID,
            ScreenExtras.getLevel2ValueForScreenName(page.value)
        ),
        create(
            Dimension.Name.CREATION,
            page.value
        )
    )
    // Inherits the blocking and error behaviour of getActiveShopDimensions.
    list.addAll(getActiveShopDimensions(activeShop))
    return list.toTypedArray()
}

/**
 * Yields one dimension for OpenedFrom.OTHER and two for every other source.
 */
@JvmStatic
fun getCouponDetailsDimension(coupon: Coupon, openedFrom: OpenedFrom): Array<Dimension> {
    val dimensions = arrayOf(
        create(Dimension.Name.COUPON_NAME, createScreenCustomVar(1, coupon.title))
    )

    // Copies the array into a mutable list so that the optional PLACE entry can be appended.
    val list = mutableListOf(*dimensions)

    // The place index is 2 because the coupon title already occupies index 1.
    if (openedFrom != OpenedFrom.OTHER) {
        list.add(
            create(Dimension.Name.PLACE, createScreenCustomVar(2, openedFrom.customVar))
        )
    }
    return list.toTypedArray()
}

/**
 * The topic goes to custom var index 1 and the free-text message to index 2.
 */
@JvmStatic
fun getFeedbackDimensions(topic: String, message: String): Array<Dimension> {
    val feedBackTopicVar = createScreenCustomVar(1, topic)
    val feedBackVar = createScreenCustomVar(2, message)

    return arrayOf(
            create(Dimension.Name.FEEDBACK_CATEGORY, feedBackTopicVar),
            create(Dimension.Name.FEEDBACK_TEXT, feedBackVar)
    )
}

/**
 * The product name is reported as ADVERTISER_ID. URL, VARIANT and FORMAT are sent empty, so the
 * array always has eight entries.
 */
@JvmStatic
fun itemAddedToShoppingListDimension(page: Page, productName: String): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.ADVERTISER_ID, productName),
        create(Dimension.Name.CREATION, page.value),
        create(Dimension.Name.GENERAL_PLACEMENT, GENERAL_PLACEMENT_SHOPPING_LIST),
        create(Dimension.Name.DETAILED_PLACEMENT, DETAILED_PLACEMENT_ITEM_ADDED_TO_SHOPPING_LIST),
        create(Dimension.Name.URL, ""),
        create(Dimension.Name.VARIANT, ""),
        create(Dimension.Name.FORMAT, ""),
        create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
    )
}

/**
 * Mirrors the added-item helper except for the removal detailed placement, so both events keep the
 * same eight-entry layout.
 */
@JvmStatic
fun itemDeletedFromShoppingListDimension(page: Page, productName: String): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.ADVERTISER_ID, productName),
        create(Dimension.Name.CREATION, page.value),
        create(Dimension.Name.GENERAL_PLACEMENT, GENERAL_PLACEMENT_SHOPPING_LIST),
        create(Dimension.Name.DETAILED_PLACEMENT, DETAILED_PLACEMENT_ITEM_REMOVED_FROM_SHOPPING_LIST),
        create(Dimension.Name.URL, ""),
        create(Dimension.Name.VARIANT, ""),
        create(Dimension.Name.FORMAT, ""),
        create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
    )
}

/**
 * Has the same shop handling as getLoginAndLogoutDimensions, with a null shop giving an empty
 * VARIANT and an empty MARKET_ID. The placements are fixed to call-to-action and promotion code.
 */
@JvmStatic
fun getPromotionCodeDimensions(page: Page, shop: Shop?): Array<Dimension> {
    return arrayOf(
        create(
            Dimension.Name.CAMPAIGN_ID,
            ScreenExtras.getLevel2ValueForScreenName(page.value)
        ),
        create(
            Dimension.Name.CREATION,
            page.value
        ),
        if (shop != null)
            create(Dimension.Name.VARIANT, shop.regionAlias)
        else
            create(Dimension.Name.VARIANT, ""),
        if (shop != null)
            create(Dimension.Name.FORMAT, shop.id)
        else
            create(Dimension.Name.MARKET_ID, ""),
        create(
            Dimension.Name.GENERAL_PLACEMENT,
            GENERAL_PLACEMENT_CALL_TO_ACTION
        ),
        create(
            Dimension.Name.DETAILED_PLACEMENT,
            DETAILED_PLACEMENT_PROMOTIONCODE
        )
    )
}

/**
 * Encodes the flag as a number, so true sends createScreenCustomVar(1, 1) and false sends
 * createScreenCustomVar(1, 0).
 */
@JvmStatic
fun getPaymentCodeDimension(fingerprintEnabled: Boolean): Array<Dimension> {
    return arrayOf(
        create(
            Dimension.Name.FINGERPRINT_ENABLED,
            createScreenCustomVar(1, if (fingerprintEnabled) 1 else 0)
        )
    )
}

@JvmStatic
fun getDcCouponHeadlineDimension(couponHeadline: String): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.DC_COUPON_HEADLINE, createScreenCustomVar(1, couponHeadline)),
    )
}

/**
 * Both counts are passed through as strings, at indexes 1 and 2.
 */
@JvmStatic
fun getDcOverviewDimension(couponCount: String, couponActivated: String): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.DC_COUPON_COUNT, createScreenCustomVar(1, couponCount)),
        create(Dimension.Name.DC_COUPON_COUNT_ACTIVATED, createScreenCustomVar(2, couponActivated)),
    )
}

/**
 * Returns exactly the dimension that getDcCouponActivatedDimension builds for the same screen
 * type.
 */
@JvmStatic
fun getDcCouponInfoButtonDimension(trackingScreenType: DcCouponTrackingScreenType): Dimension {
    return getDcCouponActivatedDimension(trackingScreenType)
}

@JvmStatic
fun getDcCouponActivatedDimension(trackingScreenType: DcCouponTrackingScreenType): Dimension {
    // This when is an expression without else, so adding a new DcCouponTrackingScreenType constant
    // stops compilation until a branch is added here.
    val value = when (trackingScreenType) {
        DcCouponTrackingScreenType.OVERVIEW -> "Übersicht"
        DcCouponTrackingScreenType.DETAIL_PAGE -> "Detail"
    }
    // The screen label is stored under DC_COUPON_HEADLINE at index 1.
    return create(Dimension.Name.DC_COUPON_HEADLINE, createScreenCustomVar(1, value))
}

/**
 * Each error field gets its own index from 1 to 4, in the order code, category, message and
 * domain.
 */
@JvmStatic
fun getDcErrorDimensions(
    errorCode: Int,
    errorCategory: String,
    errorMessage: String,
    domain: String
): Array<Dimension> {
    return arrayOf(
        create(Dimension.Name.DC_ERROR_CODE, createScreenCustomVar(1, errorCode)),
        create(Dimension.Name.DC_ERROR_CATEGORY, createScreenCustomVar(2, errorCategory)),
        create(Dimension.Name.DC_ERROR_MESSAGE, createScreenCustomVar(3, errorMessage)),
        create(Dimension.Name.DC_ERROR_DOMAIN, createScreenCustomVar(4, domain))
    )
}

@JvmStatic
fun trackPromotionCodeErrorDimension(page: Page, error: Exception): Array<Dimension> {
    // Branches are tested top to bottom and the first matching type wins. Empty and not-found
    // activation codes share one message, and any other exception falls to the generic
    // activation-failed text.
    val errorMessage = when (error) {
        is EmptyActivationCodeException -> "Aktionscode ungültig"
        is MaxActivationByUserCouponException -> "Aktionscode bereits eingelöst"
        is MaxActivationGlobalCouponException -> "Aktionscodes max Anzahl erreicht"
        is VoucherForActivationCodeNotFoundException -> "Voucher für Aktionscode nicht gefunden"
        is ActivationCodeNotFoundException -> "Aktionscode ungültig"
        is LoyaltyCouponNotFoundException -> "Aktionscode abgelaufen"
        else -> "Aktivierung fehlgeschlagen"
    }

    // Only CAMPAIGN_ID and the message at index 1 are sent. The exception's own message is not
    // included.
    return arrayOf(
        create(
            Dimension.Name.CAMPAIGN_ID,
            ScreenExtras.getLevel2ValueForScreenName(page.value)
        ),
        create(Dimension.Name.ERROR_MESSAGE, createScreenCustomVar(1, errorMessage))
    )
}

/**
 * These three overloads wrap createScreenCustomVar with an explicit index. The Boolean one
 * converts to 1 or 0 like getPaymentCodeDimension.
 */
@JvmStatic
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: String): Dimension {
    return create(dimensionName, createScreenCustomVar(id, value))
}

@JvmStatic
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: Int): Dimension {
    return create(dimensionName, createScreenCustomVar(id, value))
}

@JvmStatic
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: Boolean): Dimension {
    return create(dimensionName, createScreenCustomVar(id, if (value) 1 else 0))
}

}

/**
 * Kotlin callers that use the unqualified name reach this wrapper. It takes no detailedPlacement,
 * so it always uses the automatic-logout default.
 */
fun getLoginAndLogoutDimensions(page: Page, shop: Shop?, generalPlacement: String): Array<Dimension> =
    ATIDimensionHelper.getLoginAndLogoutDimensions(page, shop, generalPlacement)

/**
 * Implements the RxJava Function interface so that a single instance can be handed to Maybe.map.
 * It emits FORMAT then VARIANT, the same order as the empty default in getActiveShopDimensions.
 */
private object ActiveShopDimensionsMapper : Function<DbShop, Array<Dimension>> {

    override fun apply(activeShop: DbShop): Array<Dimension> = toShopDimensions(activeShop)

    private fun toShopDimensions(activeShop: DbShop): Array<Dimension> = arrayOf(
        create(Dimension.Name.FORMAT, activeShop.shopId),
        create(Dimension.Name.VARIANT, activeShop.regionAlias)
    )
}
