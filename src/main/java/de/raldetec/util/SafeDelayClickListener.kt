/*
 * Forwards a click only when more than delay ms of elapsed realtime have passed since the last
 * forwarded click; dropped clicks don't reset the timer.
 */
package de.raldetec.util

import android.os.SystemClock
import android.view.View

class SafeDelayClickListener(
    private val onSafeCLick: (View) -> Unit,
    private var delay: Int = 1000
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > delay) {
            lastClickTime = SystemClock.elapsedRealtime()
            onSafeCLick(v)
        }
    }
}
