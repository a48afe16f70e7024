/*
 * An ItemTouchHelper callback that limits swiping to ShoppingListItemSwipeViewHolder rows and
 * hands the selection, drawing and reset of those rows to the default UI util, applied to the
 * row's foreground view only. The left and right colour views behind it stay in place and are
 * switched by the sign of the swipe offset. When a swipe completes, the result goes to the
 * listener together with the row's adapter position.
 */
package raldetec.digital.app.ui.shoppinglist

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder

/**
 * Lets the item rows be swiped: only the row's foreground moves, uncovering the action colour
 * behind it. Other rows (headers, search results, footer) cannot be swiped.
 */
class ShoppingListSwipeItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: ShoppingListItemTouchHelperListener,
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface ShoppingListItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * Returns true without moving anything; dragging only comes into play if the caller passes
     * non-zero dragDirs.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = true

    /**
     * Returning 0 blocks swiping for every other holder type, whatever swipeDirs the helper was
     * built with.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is ShoppingListItemSwipeViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    /**
     * Only the item rows' foreground view gets the selection treatment; the superclass is not
     * called here.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is ShoppingListItemSwipeViewHolder) {
            getDefaultUIUtil().onSelected(viewHolder.binding.foregroundView)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (viewHolder is ShoppingListItemSwipeViewHolder) {
            // The right-swipe colour sits on the left and shows while the row moves right.
            viewHolder.binding.dragviewLeft.alpha = if (dX > 0) 1f else 0f
            // With dX non-zero exactly one colour is visible, and at dX == 0 both are hidden: dX =
            // 40 shows the left view, dX = -40 the right one.
            viewHolder.binding.dragviewRight.alpha = if (dX < 0) 1f else 0f
            // Translates only the foreground by dX, so the colour views behind it stay fixed and
            // are uncovered.
            getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.binding.foregroundView, dX, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Resets the foreground's translation when the swipe ends or is cancelled, so a recycled
     * holder does not show a shifted row.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is ShoppingListItemSwipeViewHolder) {
            getDefaultUIUtil().clearView(viewHolder.binding.foregroundView)
        } else {
            super.clearView(recyclerView, viewHolder)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the item has already left the
        // adapter; the listener receives it unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
