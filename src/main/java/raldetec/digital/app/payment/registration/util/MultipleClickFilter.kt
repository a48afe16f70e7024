/*
 * Drops clicks that follow the previous click by one second or less; every click, even a dropped
 * one, restarts that window.
 */
package raldetec.digital.app.payment.registration.util

import javax.inject.Inject

class MultipleClickFilter @Inject constructor() {
    private val clickThresholdMillis = 1000
    private var lastClickTime: Long = 0

    fun isClickAllowed(): Boolean = System.currentTimeMillis() - lastClickTime > clickThresholdMillis

    fun onClick(onClickAccepted: () -> Unit) {
        if (isClickAllowed()) {
            onClickAccepted()
        }
        lastClickTime = System.currentTimeMillis()
    }
}
