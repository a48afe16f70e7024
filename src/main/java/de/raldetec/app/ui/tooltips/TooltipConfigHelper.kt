/*
 * Builds MaterialIntroConfiguration objects for tooltips: a darkened mask that fades in and out, a
 * centered circle focus, and an info card with a help icon that is dismissed on touch. The default
 * is built once and shared. Each read of the rectangle variant builds a fresh default and then
 * changes its shape, padding and focus.
 */
package de.raldetec.app.ui.tooltips

import android.content.Context
import androidx.core.content.ContextCompat
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.shape.Focus
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import de.raldetec.app.R

/**
 * Provides access to [MaterialIntroConfiguration]s for displaying a tooltip.
 */
class TooltipConfigHelper(private val context: Context) {

    companion object {
        const val ANI_DURATION = 300L
    }

    /**
     * Colors and padding of the shared default are resolved once, from the context passed at
     * construction.
     */
    private val defaultConfig = createDefaultConfig()

    /**
     * Mask, card and icon colors are turned into color values here, but infoTextColor stays a
     * resource id because materialIntroWithTextStyle looks it up with getColor.
     */
    private fun createDefaultConfig() = MaterialIntroConfiguration().apply {
        maskColor = ContextCompat.getColor(context, R.color.transparent_darkened)
        isFadeInAnimationEnabled = true
        isFadeOutAnimationEnabled = true
        fadeAnimationDurationMillis = ANI_DURATION

        focusType = Focus.NORMAL
        focusGravity = FocusGravity.CENTER
        padding = context.resources.getDimensionPixelSize(R.dimen.two_grid_unit)

        isDismissOnTouch = true
        isInfoEnabled = true
        infoTextAlignment = 5

        infoCardBackgroundColor = ContextCompat.getColor(context, R.color.tooltip_background)
        isHelpIconEnabled = true
        infoTextColor = R.color.tooltip_text
        helpIconColor = ContextCompat.getColor(context, R.color.tooltip_icon)

        isDotViewEnabled = false
        isDotAnimationEnabled = false
        isPerformClick = false
        isShowOnlyOnce = false
        userClickAsDisplayed = true

        shapeType = ShapeType.CIRCLE
    }

    /**
     * Every read returns the same instance, so a change made by one caller is seen by every later
     * user of the default.
     */
    val tooltipDefaultConfig: MaterialIntroConfiguration
        get() = defaultConfig

    val tooltipRectangleConfig: MaterialIntroConfiguration
        get() = createDefaultConfig().apply {
            shapeType = ShapeType.RECTANGLE

            padding = 0
            focusType = Focus.MINIMUM
        }
}
