package de.raldetec.analytics.data

import android.content.res.Resources
import de.raldetec.analytics.R

/**
 * The events the app tracks and the trackers each one goes to. Adjust events carry the string
 * resource of their Adjust event token.
 */
enum class Event(
    private val eventName: String,
    private val adjustTokenRes: Int = 0,
    val isAtInternetEvent: Boolean = false,
    private val valuephoneEvent: Boolean = false
) {
    BUTTON_TAP("button_tap", isAtInternetEvent = true),
    LOGIN("login", adjustTokenRes = R.string.adjust_token_login, isAtInternetEvent = true),
    SHOP_SELECT("shop_select", adjustTokenRes = R.string.adjust_token_shop_select, isAtInternetEvent = true),
    REGISTRATION_SUCCESSFUL("registration_successful", adjustTokenRes = R.string.adjust_token_registration_successful),
    FIRST_TRANSACTION("first_transaction", adjustTokenRes = R.string.adjust_token_first_transaction),
    RECEIPT_CREATED("receipt_created", adjustTokenRes = R.string.adjust_token_receipt_created),
    NOTIFY_COUPONS_VISITED("notify_coupons_visited", valuephoneEvent = true),
    NOTIFY_GIFT_CERTIFICATES_VISITED("notify_gift_certificates_visited", valuephoneEvent = true),
    ON_START("on_start", isAtInternetEvent = true),
    ON_RESUME("on_resume", isAtInternetEvent = true),
    ON_PAUSE("on_pause", isAtInternetEvent = true),
    ON_STOP("on_stop", isAtInternetEvent = true),
    ON_DESTROY("on_destroy", isAtInternetEvent = true);

    fun isAdjustEvent(): Boolean = adjustTokenRes != 0

    fun isValuephoneEvent(): Boolean = valuephoneEvent

    /**
     * The Adjust token for Adjust events when resources are given, otherwise the event's name.
     */
    fun getValue(resources: Resources?): String =
        if (resources != null && isAdjustEvent()) resources.getString(adjustTokenRes) else eventName
}
