/*
 * Reports the adapter position a SnapHelper is currently snapped to, either on every scroll
 * callback or only when scrolling comes to rest, depending on the mutable behavior. The listener
 * fires only when that position differs from the last one reported.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.snaputils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import raldetec.digital.app.util.getSnapPosition

class SnapOnScrollListener(
    val snapHelper: SnapHelper,
    var behavior: SnapBehavior = SnapBehavior.NOTIFY_ON_SCROLL,
    var snapListener: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at NO_POSITION means the first real snap position is always reported, while a first
     * result of NO_POSITION is not.
     */
    var lastSnapPosition = RecyclerView.NO_POSITION

    fun notifySnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        if (lastSnapPosition != snapPosition) {
            snapListener(snapPosition)
            lastSnapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == SnapBehavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == SnapBehavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }
}
