/*
 * With an empty code table, mapErrorCodes gives SERVER_COMMUNICATION_ERROR for every image-upload
 * error body, whatever codes it holds.
 */
package com.torroro.card.core.internal.http.mapping.card.upload

import com.torroro.card.core.api.UploadResult
import com.torroro.card.core.internal.http.mapping.card.AbstractErrorCodesMapper

object UploadCardImageErrorCodesMapper : AbstractErrorCodesMapper<UploadResult>() {
    override val mapping: Map<String, UploadResult>
        get() = emptyMap()

    override val commonErrorState: UploadResult
        get() = UploadResult.SERVER_COMMUNICATION_ERROR
}
