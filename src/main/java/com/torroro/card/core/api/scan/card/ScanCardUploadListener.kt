/*
 * Callback for CardSdk.resendCardImage; it receives the upload outcome.
 */
package com.torroro.card.core.api.scan.card

fun interface ScanCardUploadListener {
    fun onUploadResult(result: ScanCardUploadResult)
}
