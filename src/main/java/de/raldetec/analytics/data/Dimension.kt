package de.raldetec.analytics.data

import java.io.Serializable

/**
 * One named value sent with a tracked screen or event.
 */
data class Dimension(val name: Name, val content: ContentType) : Serializable {

    /**
     * The dimension names; value is the key the trackers use.
     */
    enum class Name(val value: String) {
        ADJUST_APP_INSTALLATION("adjust_app_installation"),
        ADVERTISER_ID("advertiser_id"),
        AMOUNT_OF_ALL_COUPONS("amount_of_all_coupons"),
        AMOUNT_OF_ALL_ITEMS("amount_of_all_items"),
        AMOUNT_OF_ALL_OFFERS("amount_of_all_offers"),
        ATI_LEVEL2("ati_level2"),
        ATI_PAGE("ati_page"),
        BIOMETRIC("biometric"),
        BODY_PART("body_part"),
        CAMPAIGN_ID("campaign_id"),
        COUPONING_ENABLED("couponing_enabled"),
        COUPON_NAME("coupon_name"),
        COUPON_VISITS("coupon_visits"),
        CREATION("creation"),
        DATA_SOURCE("data_source"),
        DC_COUPON_COUNT("dc_coupon_count"),
        DC_COUPON_COUNT_ACTIVATED("dc_coupon_count_activated"),
        DC_COUPON_HEADLINE("dc_coupon_headline"),
        DC_ENABLED("dc_enabled"),
        DC_ERROR_CATEGORY("dc_error_category"),
        DC_ERROR_CODE("dc_error_code"),
        DC_ERROR_DOMAIN("dc_error_domain"),
        DC_ERROR_MESSAGE("dc_error_message"),
        DETAILED_PLACEMENT("detailed_placement"),
        ERROR_MESSAGE("error_message"),
        FAVORITE_MARKET_AMOUNT("favorite_market_amount"),
        FEEDBACK_CATEGORY("feedback_category"),
        FEEDBACK_TEXT("feedback_text"),
        FINGERPRINT_ENABLED("fingerprint_enabled"),
        FORMAT("format"),
        GENERAL_PLACEMENT("general_placement"),
        GENUSSPLUS_ENABLED("genussplus_enabled"),
        GIFT_CERTIFICATE_NAME("gift_certificate_name"),
        GIFT_CERTIFICATE_VISITS("gift_certificate_visits"),
        MARKET_ID("market_id"),
        MARKET_NAME("market_name"),
        NEWS_HEADLINE("news_headline"),
        PAGE_CATEGORY("page_category"),
        PAYMENT_ENABLED("payment_enabled"),
        PLACE("place"),
        PROMOTIONCODE_NAME("promotioncode_name"),
        PROMOTIONCODE_TYPE("promotioncode_type"),
        REGION_ID("region_id"),
        RETAILER_ID("retailer_id"),
        RETAILER_SHOP("retailer_shop"),
        SEARCH_FAVORITE_MARKET_AMOUNT("search_favorite_market_amount"),
        SEARCH_RESULT_CLICK_POSITION("search_result_click_position"),
        SEARCH_RESULT_COUNT("search_result_count"),
        SEARCH_RESULT_FILTERSERVICES("search_result_filterservices"),
        SEARCH_RESULT_LOCATION("search_result_location"),
        SEARCH_RESULT_M("search_result_m"),
        SEARCH_RESULT_TERM("search_result_term"),
        SEARCH_RESULT_VIEW("search_result_view"),
        TRACING_GTIN("tracing_gtin"),
        TRACING_LOT("tracing_lot"),
        URL("url"),
        USER_DC_STATUS("user_dc_status"),
        USER_LOYALTY_STATUS("user_loyalty_status"),
        USER_MARKET_ID("user_market_id"),
        USER_MARKET_NAME("user_market_name"),
        USER_PAYMENT_REGISTRATION_STATE("user_payment_registration_state"),
        USER_REGION_ID("user_region_id"),
        USER_STATE("user_state"),
        VARIANT("variant"),
        VOUCHER_NAME("voucher_name");
    }

    /**
     * The kinds of values a dimension carries. The AT Internet custom variables extend it too.
     */
    abstract class ContentType : Serializable {
        data class TextContent(val value: String) : ContentType()
        data class IntContent(val value: Int) : ContentType()
        data class BoolContent(val value: Boolean) : ContentType()
        data class GenericContent(val value: Serializable) : ContentType()
    }
}

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: String) = Dimension(name, Dimension.ContentType.TextContent(value))

/**
 * Creates a new `Dimension` with the given `name` and a text `value` that may be missing; a
 * missing value is sent as [ifNull] ("unknown" unless given).
 */
fun create(name: Dimension.Name, value: String?, ifNull: String = getUnknown()) =
    Dimension(name, Dimension.ContentType.TextContent(value ?: ifNull))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: Int) = Dimension(name, Dimension.ContentType.IntContent(value))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: Boolean) = Dimension(name, Dimension.ContentType.BoolContent(value))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun <T : Serializable> create(name: Dimension.Name, value: T) =
    Dimension(name, Dimension.ContentType.GenericContent(value))

/**
 * Returns the default value for values that are unknown.
 */
fun getUnknown() = "unknown"
