/*
 * Fills the coupon tag text from a Coupon. The discount type decides whether the value is
 * formatted through StringUtils, taken from the coupon's own label, or read from the string
 * resources. The layout is inflated into this FrameLayout once, at construction.
 */
package raldetec.digital.app.raldetec2020.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DiscountType
import de.raldetec.util.StringUtils
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.LayoutCouponTagViewBinding

/**
 * The discount tag of a coupon (the detail screen's label): the euro or percent value, the
 * coupon's own label, the price, or "free".
 */
class CouponTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCouponTagViewBinding.inflate(LayoutInflater.from(context), this)

    fun setupWithCoupon(coupon: Coupon) {
        // Each call replaces the whole text, so the view can be reused for another coupon; a
        // discount type not named in any branch leaves the tag empty.
        binding.textCouponTag.text = when (coupon.discountType) {
            DiscountType.ABSOLUTE -> StringUtils.getLabelEuroFormat(coupon.discountValue, true)
            DiscountType.PERCENTAGE -> StringUtils.getPercentLabelFormat(coupon.discountValue)
            // These three types show the coupon's label as it is, without formatting a number.
            DiscountType.DISCOUNT, DiscountType.INFO, DiscountType.CUSTOM -> coupon.customLabel
            DiscountType.FIXED_PRICE, DiscountType.APP_PRICE -> StringUtils.formatEuro(coupon.discountValue, false)
            DiscountType.FREE -> context.getString(R.string.Overview_Bonus_GenussPlus_Coupon_Free)
            else -> ""
        }
    }
}
