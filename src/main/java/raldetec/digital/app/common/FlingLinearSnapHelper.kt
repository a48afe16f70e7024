/*
 * Snap helper for a RecyclerView that measures fling distance with its own Scroller, clamped to
 * fixed bounds. Attaching builds the Scroller from the RecyclerView's context, and each distance
 * request runs a fling from the origin and reports where it ends.
 */
package raldetec.digital.app.common

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class FlingLinearSnapHelper(
    private val minX: Int = -1000,
    private val maxX: Int = 1000,
    private val minY: Int = -1000,
    private val maxY: Int = 1000,
): LinearSnapHelper() {

    private var scroller: Scroller? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val context = recyclerView?.context
        // A null RecyclerView leaves the scroller null, so later distances come out as zero.
        scroller = context?.let { Scroller(it, AccelerateDecelerateInterpolator()) }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        scroller?.fling(0, 0, velocityX, velocityY, minX, maxX, minY, maxY)

        // Final positions stay within minX..maxX and minY..maxY, so with the defaults even a huge
        // velocity gives at most 1000 pixels.
        return intArrayOf(scroller?.finalX ?: 0, scroller?.finalY ?: 0)
    }
}
