/*
 * Companion function taking an activity and a self-scanning error, callable without an instance.
 */
package de.raldetec.selfscan.data.error

import android.app.Activity

class ErrorDialogRepository {
    companion object {
        fun handleSelfScanningErrors(context: Activity, error: Throwable) {
        }
    }
}
