/*
 * Test tag constants identifying the benefits carousel and coupon entries.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon

object BenefitsCarouselTestTags {
    const val BENEFITS_CAROUSEL = "benefits_carousel"
    const val COUPON = "Coupon"
}
