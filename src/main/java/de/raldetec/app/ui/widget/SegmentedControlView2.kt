/*
 * Keeps three segment cards in step with a ViewPager2's current page. A tap on a segment asks the
 * pager for that page, and the pager's page-change callback calls select, which colours the one
 * current segment. Without a bound pager, the tap calls select itself. setupWithViewPager hides
 * segments beyond the pager's page count and moves both the pager and the highlight to the start
 * index.
 */
package de.raldetec.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import de.raldetec.app.R
import de.raldetec.app.databinding.SegmentControlLayoutBinding

/**
 * A segmented switch of up to three segments bound to a [ViewPager2]: one segment per page, the
 * segment of the current page is highlighted and a tap on a segment shows its page. The titles
 * come from the attributes segmentTitle1..3.
 */
class SegmentedControlView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SegmentControlLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val segments = listOf(binding.segment1, binding.segment2, binding.segment3)
    private val titles = listOf(binding.title1, binding.title2, binding.title3)
    /**
     * Null until setupWithViewPager is called; until then taps only change the highlight.
     */
    private var viewPager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SegmentedControlView2, defStyleAttr, 0).apply {
            // A missing attribute gives an empty title.
            titles[0].text = getString(R.styleable.SegmentedControlView2_segmentTitle1) ?: ""
            titles[1].text = getString(R.styleable.SegmentedControlView2_segmentTitle2) ?: ""
            titles[2].text = getString(R.styleable.SegmentedControlView2_segmentTitle3) ?: ""
            recycle()
        }
        // setCurrentItem returns Unit, so the elvis branch runs only when no pager is bound; with
        // a pager, the highlight follows through onPageSelected.
        segments.forEachIndexed { index, segment ->
            segment.setOnClickListener { viewPager?.setCurrentItem(index, true) ?: select(index) }
        }
    }

    /**
     * Binds this control to [pager] and selects [selectedIndex]. Segments beyond the pager's page
     * count are hidden.
     */
    fun setupWithViewPager(pager: ViewPager2, selectedIndex: Int) {
        // Detaching from an earlier pager keeps it from moving this highlight.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = pager
        // Without an adapter all three segments stay visible; with two pages, segment3 is hidden.
        val count = pager.adapter?.itemCount ?: segments.size
        segments.forEachIndexed { index, segment ->
            segment.visibility = if (index < count) View.VISIBLE else View.GONE
        }
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // Moved without animation; the select call below also covers the case where the pager
        // already shows selectedIndex and fires no callback.
        if (pager.currentItem != selectedIndex) {
            pager.setCurrentItem(selectedIndex, false)
        }
        select(selectedIndex)
    }

    private fun select(position: Int) {
        val selectedColor = ContextCompat.getColor(context, R.color.segment_selected)
        val selectedText = ContextCompat.getColor(context, R.color.segment_selected_text)
        val text = ContextCompat.getColor(context, R.color.segment_text)
        segments.forEachIndexed { index, segment ->
            val selected = index == position
            // Unselected cards turn transparent; a position outside 0..2 leaves all three
            // unselected.
            segment.setCardBackgroundColor(if (selected) selectedColor else Color.TRANSPARENT)
            segment.isSelected = selected
            titles[index].setTextColor(if (selected) selectedText else text)
        }
    }
}
