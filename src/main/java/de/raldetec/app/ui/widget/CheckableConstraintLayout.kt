/*
 * A ConstraintLayout that keeps a checked state, flips it on click and pushes it down to each
 * Checkable direct child.
 */
package de.raldetec.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class CheckableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Returns what onTouchEvent returns, so when that consumes a touch, the layout takes the touch
     * from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Skips equal values, so repeated calls touch neither the children nor the drawable state.
        if (this.checked != checked) {
            this.checked = checked
            children.filter { it is Checkable }.forEach {
                (it as Checkable).isChecked = checked
            }
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
