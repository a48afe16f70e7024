/*
 * Row of dot images that follows a ViewPager2's current page. Each child ImageView is one dot, and
 * the selected state of the child at the current index drives its tint. setIndicatorCount and
 * syncWithViewPager rebuild the dots from the count, the per-position drawable overrides and the
 * optional colors. Drawable overrides take effect only at the next rebuild. Page changes arrive
 * through a registered callback, which updates the selection and hides the whole row for a single
 * page or for positions marked invisible.
 */
package raldetec.digital.app.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import raldetec.digital.app.ui.R

class PagerDotIndicatorView: LinearLayout {

    private var indicatorCount: Int = 0
    /**
     * Keys are dot positions and values are drawable resource ids. Positions without an entry use
     * the default dot.
     */
    private val indicatorDrawables: MutableMap<Int, Int> = mutableMapOf()
    private var activeColor: Int? = null
    private var inactiveColor: Int? = null

    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) { this@PagerDotIndicatorView.onPageSelected(position) }
    }

    /**
     * Only false entries have an effect: when that position is selected, the row is hidden with
     * GONE.
     */
    private val visibilityOverrides: MutableMap<Int, Boolean> = mutableMapOf()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        attrs?.let {
            val styles = context.obtainStyledAttributes(
                attrs,
                R.styleable.PagerDotIndicatorView,
                0, 0
            )

            // Colors are read only when overwriteColors is true. Otherwise both stay null and the
            // dots keep their drawable's own colors.
            if (styles.getBoolean(R.styleable.PagerDotIndicatorView_overwriteColors, false)) {
                activeColor = styles.getColor(R.styleable.PagerDotIndicatorView_colorActive, 0xFF000000.toInt())
                inactiveColor = styles.getColor(R.styleable.PagerDotIndicatorView_colorInActive, 0xFFFFFFFF.toInt())
            }

            styles.recycle()
        }

        // The layout preview shows five dots so the view has a visible size.
        if (isInEditMode) {
            indicatorCount = 5

            rebuildIndicators()
        }
    }

    private fun rebuildIndicators() {
        removeAllViews()
        (0 until indicatorCount).forEach { pos ->
            addView(ImageView(context).apply {
                setImageResource(
                    (if (indicatorDrawables.containsKey(pos)) indicatorDrawables[pos]
                    else R.drawable.ic_dot_indicator) ?: R.drawable.ic_dot_indicator
                )
                val activeCol = activeColor
                val inactiveCol = inactiveColor
                // Tinting needs both colors. The selected dot takes the active color and every
                // other dot the inactive one.
                if (activeCol != null && inactiveCol != null) {
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected)
                    )
                    val colorList = ColorStateList(states, intArrayOf(activeCol, inactiveCol))
                    imageTintList = colorList
                }
                // Density is truncated before scaling, so at a density of 2.75 the padding is 2 *
                // 6 = 12 px, not 16.
                val padding = resources.displayMetrics.density.toInt() * 6
                setPadding(padding, paddingTop, padding, paddingBottom)
            })
        }
    }

    fun onPageSelected(position: Int) {
        children.forEachIndexed { index, view ->
            view.isSelected = index == position
        }

        val visibility = when {
            // With zero or one dot the row keeps its space but is hidden.
            indicatorCount <= 1 -> View.INVISIBLE
            visibilityOverrides.containsKey(position) && visibilityOverrides[position] == false -> View.GONE
            else -> View.VISIBLE
        }
        setVisibility(visibility)
    }

    fun overrideDrawableIndicatorAtPosition(
        position: Int,
        @DrawableRes drawableId: Int,
        shouldRemove: Boolean = false
    ) {
        // With shouldRemove, drawableId is ignored and the position goes back to the default dot.
        if (shouldRemove) indicatorDrawables.remove(position)
        else indicatorDrawables[position] = drawableId
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        rebuildIndicators()
    }

    fun setVisibilityForPosition(position: Int, visible: Boolean) {
        visibilityOverrides[position] = visible
    }

    fun syncWithViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Dots are rebuilt from the current count. The pager's page count is not read here, so set
        // the count separately.
        rebuildIndicators()
    }
}
