/*
 * Holds UI test tag strings and cuts a unique key to its text before the first hyphen.
 */
package raldetec.digital.app.benefits.coupons

object BenefitsTestTags {

    const val ACTIVATION_BUTTON = "Activation_Button"
    const val COUPON_EKL = "Coupon_Ekl"

    fun getTagPrefixByUniqueKey(uniqueKey: String): String {
        return uniqueKey.split("-").first()
    }
}
