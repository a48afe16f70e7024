/*
 * Gives a view a rounded-rectangle outline that is shifted down, up or not at all, so its
 * elevation shadow falls below, above or behind it.
 */
package raldetec.digital.app.util

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import raldetec.digital.app.ui.R

fun View.setupShadow(position: ShadowPosition, cornerRadiusGridUnit: Int = R.dimen.two_grid_unit, elevationGridUnit: Int = R.dimen.one_grid_unit) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.let { nonNullOutline ->
                view?.let { nullableView ->
                    val drawingRect = Rect()
                    nullableView.getDrawingRect(drawingRect)
                    // Only the outline's top edge moves: BELOW lowers it by half a grid unit and
                    // ABOVE raises it by the same amount, which moves the cast shadow.
                    drawingRect.top += when (position) {
                        ShadowPosition.BELOW -> this@setupShadow.resources.getDimension(R.dimen.half_grid_unit).toInt()
                        ShadowPosition.ABOVE -> this@setupShadow.resources.getDimension(R.dimen.half_grid_unit).toInt() * -1
                        ShadowPosition.BEHIND -> 0
                    }
                    nonNullOutline.setRoundRect(drawingRect, this@setupShadow.resources.getDimension(cornerRadiusGridUnit))
                }
            }
        }
    }.also {
        // The elevation is set from a dimension resource, because a view casts no outline shadow
        // at zero elevation.
        this.elevation = this.resources.getDimension(elevationGridUnit)
    }
}
