/*
 * Supplies the two pages of the status change pager: page 0 shows the status logo and page 1 shows
 * the status benefits, both filled from the given StageStatus. Each page's key is its Integer
 * position. instantiateItem stores the key as the inflated view's tag and returns it,
 * isViewFromObject matches a view to a key by that tag, and destroyItem removes the container
 * children carrying it.
 */
package de.raldetec.app.ui.status.stage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter

import de.raldetec.app.R
import de.raldetec.app.ui.widget.BenefitView

/**
 * The adapter which populates the pages in the status fragment.
 */
class StatusChangePagerAdapter(val context: Context, private val stageStatus: StageStatus) : PagerAdapter() {

    private var logoPageIndex = 0
    private val benefitsPageIndex = 1

    /**
     * Only positions 0 and 1 are ever requested, because getCount returns 2.
     */
    @LayoutRes
    private fun layoutForPosition(position: Int): Int = when {
        position == logoPageIndex -> R.layout.view_status_stage_page_1
        position == benefitsPageIndex -> R.layout.view_status_stage_page_3
        else -> -1
    }

    override fun isViewFromObject(view: View, item: Any) = view.tag != null && view.tag == item

    /**
     * Walks the children from last to first, so removing one does not shift the indices still to
     * be visited.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        for (i in container.childCount - 1 downTo 0) {
            val tag = container.getChildAt(i).tag
            if (tag != null && tag == (item)) {
                container.removeViewAt(i)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(layoutForPosition(position), null) as ViewGroup
        // The boxed position becomes the key that isViewFromObject and destroyItem compare
        // against.
        view.tag = position

        if (position == logoPageIndex) {
            view.findViewById<ImageView>(R.id.status_logo).setImageResource(stageStatus.statusLogoId)
        } else if (position == benefitsPageIndex) {
            view.findViewById<BenefitView>(R.id.status_benefits).setUserStatusChangeBenefits(stageStatus)
        }

        container.addView(view)
        return position
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * The key is the position itself, so a page keeps its place when the data set changes.
     */
    override fun getItemPosition(item: Any): Int {
        return item as Int
    }

    /**
     * pageTitleIds is indexed by position, so it needs at least two entries.
     */
    override fun getPageTitle(position: Int) = context.getString(stageStatus.pageTitleIds[position])
}
