/*
 * Reports a drag to its single listener whenever a touch lasts more than 200 ms from down to up.
 * It only observes, and passes every event on to the normal FrameLayout dispatch.
 */
package raldetec.digital.shopsearch.ui.map

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DragDetectorFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnDragDetectedListener {

        fun onDragDetected()
    }

    private var lastDownTime: Long = 0
    private var dragListener: OnDragDetectedListener? = null

    private fun notifyDragDetected() {
        dragListener?.onDragDetected()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> lastDownTime = SystemClock.uptimeMillis()
            // Down at 1000 and up at 1250 gives 250 > 200, which counts as a drag, while an up at
            // 1150 counts as a tap.
            MotionEvent.ACTION_UP -> if (SystemClock.uptimeMillis() - lastDownTime > TAP_THRESHOLD_IN_MILLIS) notifyDragDetected()
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnDragDetectedListener(listener: OnDragDetectedListener) {
        dragListener = listener
    }

    companion object {
        private const val TAP_THRESHOLD_IN_MILLIS = 200L
    }
}
