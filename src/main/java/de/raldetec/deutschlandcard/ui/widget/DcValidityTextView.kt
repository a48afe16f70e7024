/*
 * Shows a coupon's activation window as a coloured tag. setActivatableStatus switches on the
 * DcCoupon.ActivatableStatus subtype, sets the text and recolours the view's background. Every
 * branch casts the background, so it must be a GradientDrawable. Activatable statuses get their
 * colours from setActivatableColors, and future ones get their wording from
 * getActivatableInDaysValidityText.
 */
package de.raldetec.deutschlandcard.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.model.DcCoupon
import java.time.temporal.ChronoUnit

class DcValidityTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Chooses a plural resource by the status unit. HOURS and DAYS have their own, and any other
     * unit uses the minutes wording, where a delta of 0 uses a separate string. delta both selects
     * the plural form and fills in the number, so unit DAYS with delta 2 gives the days plural for
     * 2 with 2 inserted.
     */
    private fun getActivatableInDaysValidityText(activatableStatus: DcCoupon.ActivatableStatus.ActivatableInFuture): String {
        with(activatableStatus) {
            return when (unit) {
                ChronoUnit.HOURS -> resources.getQuantityString(
                    R.plurals.DeutschlandCard_Tag_ActivatableInHours, delta, delta
                )
                ChronoUnit.DAYS -> resources.getQuantityString(
                    R.plurals.DeutschlandCard_Tag_ActivatableInDays, delta, delta
                )
                else -> if (delta == 0) context.getString(R.string.DeutschlandCard_Tag_ActivatableInMinutesZero) else resources.getQuantityString(
                    R.plurals.DeutschlandCard_Tag_ActivatableInMinutes, delta, delta
                )
            }
        }
    }

    /**
     * More than three is shown in muted grey and three or fewer in yellow with white text, so
     * delta 3 is yellow and delta 4 is grey.
     */
    private fun setActivatableColors(activatableStatus: DcCoupon.ActivatableStatus.Activatable) {
        // Throws ClassCastException if the background is not a GradientDrawable; setColor changes
        // that drawable in place.
        val shape = background as GradientDrawable
        if (activatableStatus.delta > 3) {
            shape.setColor(ContextCompat.getColor(context, R.color.grey_light))
            setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
            // The outline shadow colour setters exist only from API 28, so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor =
                    ContextCompat.getColor(context, R.color.colorPrimaryVariant)
                outlineSpotShadowColor =
                    ContextCompat.getColor(context, R.color.colorPrimaryVariant)
            }
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.dc_yellow))
            setTextColor(ContextCompat.getColor(context, R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.dc_yellow)
                outlineSpotShadowColor = ContextCompat.getColor(context, R.color.dc_yellow)
            }
        }

    }

    /**
     * The not-activatable and future branches set the fill and text colour but leave the shadow
     * colours as an earlier activatable status set them.
     */
    fun setActivatableStatus(activatableStatus: DcCoupon.ActivatableStatus) {
        when (activatableStatus) {
            is DcCoupon.ActivatableStatus.NotActivatable -> {
                (background as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context, R.color.grey_light
                    )
                )
                setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
                text = context.getString(R.string.DeutschlandCard_Tag_NotActivatable)
            }
            is DcCoupon.ActivatableStatus.Activatable -> {
                with(activatableStatus) {
                    // A delta of 0 uses a dedicated string instead of a plural; otherwise delta
                    // picks the plural form and is inserted as the number.
                    text = if (delta == 0) context.getString(R.string.Benefits_Coupons_ActivatableForDaysZero) else resources.getQuantityString(
                        R.plurals.Benefits_Coupons_ActivatableForDays, delta, delta
                    )
                }
                // The colours come from the same delta as the text, not from the text chosen
                // above.
                setActivatableColors(activatableStatus)
            }
            is DcCoupon.ActivatableStatus.ActivatableInFuture -> {
                (background as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context, R.color.grey_light
                    )
                )
                setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
                text = getActivatableInDaysValidityText(activatableStatus)

            }
        }
    }
}
