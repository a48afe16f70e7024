/*
 * Outcome of resendCardImage. uploadResult is optional and defaults to null.
 */
package com.torroro.card.core.api.scan.card

import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.UploadResult

data class ScanCardUploadResult(
    val resultStatus: ResultStatus,
    val uploadResult: UploadResult? = null
)
