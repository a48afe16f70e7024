/*
 * Styles a MaterialButton to show one of four coupon-activation states. setState takes a
 * DcButtonState constant and calls a private setup method, which sets text, fill, stroke, text
 * colour, icon and enabled flag together. The init block flattens the button and starts it in the
 * activatable state. The setup methods do not all reset the same properties, so what the button
 * shows can depend on the state that came before.
 */
package de.raldetec.deutschlandcard.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import de.raldetec.deutschlandcard.R
import de.raldetec.extensions.setBackgroundColorRes
import de.raldetec.extensions.setIcon
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class DcActivateCouponButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Button_Primary
) : MaterialButton(context, attrs, defStyleAttr) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        DcButtonState.STATE_NOT_ACTIVATABLE,
        DcButtonState.STATE_ACTIVATABLE,
        DcButtonState.STATE_ACTIVATION_IN_PROGRESS,
        DcButtonState.STATE_ACTIVATED,
    )
    annotation class DcButtonState {
        companion object {
            const val STATE_NOT_ACTIVATABLE = 0
            const val STATE_ACTIVATABLE = 1
            const val STATE_ACTIVATION_IN_PROGRESS = 2
            const val STATE_ACTIVATED = 3
        }
    }

    /**
     * Wraps one colour resource in a ColorStateList, the type iconTint needs, so the colour is the
     * same in every view state.
     */
    private fun resolveColor(@ColorRes colorResId: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
    }

    /**
     * This is the only state that enables the button. strokeWidth is not set here, so after the
     * activated or in-progress state it keeps their quarter-grid width, now drawn in yellow.
     */
    private fun setupActivatable() {
        text = context.getString(R.string.DcCoupon_DetailsPage_Button_Activate)
        setBackgroundColorRes(R.color.dc_yellow)
        setStrokeColorResource(R.color.dc_yellow)
        isEnabled = true
        setTextColor(ContextCompat.getColor(context, R.color.white))
        icon = null
    }

    private fun setupActivated() {
        text = context.getString(R.string.DcCoupon_DetailsPage_Button_Activated)
        setBackgroundColorRes(R.color.white)
        setStrokeColorResource(R.color.grey_light)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.quarter_grid_unit)
        isEnabled = false
        setTextColor(ContextCompat.getColor(context, R.color.dc_yellow))
        // The icon is tinted yellow to match the text and sits at the start of the text rather
        // than at the button edge.
        setIcon(R.drawable.ic_ok)
        iconTint = resolveColor(R.color.dc_yellow)
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    }

    private fun setupActivationInProgress() {
        text = context.getString(R.string.DcCoupon_Button_Activating)
        setBackgroundColorRes(R.color.white)
        setStrokeColorResource(R.color.grey_light)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.quarter_grid_unit)
        isEnabled = false
        setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
        icon = null
    }

    private fun setupNotActivatable() {
        text = context.getString(R.string.DcCoupon_DetailsPage_Button_Activate)
        setBackgroundColorRes(R.color.grey_light)
        setStrokeColorResource(R.color.grey_light)
        isEnabled = false
        setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
        icon = null

    }

    /**
     * Any value other than the four constants matches no branch and leaves the button unchanged.
     */
    fun setState(@DcButtonState state: Int) {
        when (state) {
            DcButtonState.STATE_ACTIVATABLE -> setupActivatable()
            DcButtonState.STATE_ACTIVATED -> setupActivated()
            DcButtonState.STATE_ACTIVATION_IN_PROGRESS -> setupActivationInProgress()
            DcButtonState.STATE_NOT_ACTIVATABLE -> setupNotActivatable()
        }
    }

    /**
     * Removing the state list animator and setting elevation to zero keeps the button from lifting
     * on press; setState then gives a newly created button the activatable look.
     */
    init {
        TextViewCompat.setTextAppearance(this, R.style.Title_1)
        stateListAnimator = null
        elevation = 0f
        setState(DcButtonState.STATE_ACTIVATABLE)
    }
}
