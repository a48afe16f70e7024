/*
 * Enumerates two coupon screen kinds: an overview and a detail page.
 */
package de.raldetec.analytics.data.atinternet

enum class DcCouponTrackingScreenType {
    OVERVIEW,
    DETAIL_PAGE
}
