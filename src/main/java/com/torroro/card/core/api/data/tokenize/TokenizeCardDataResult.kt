package com.torroro.card.core.api.data.tokenize

import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.internal.dto.CardSchemeTypeEnum

/**
 * OK results carry the card token and details; ERROR results carry errorState and, when the server
 * named one, its first error code in errorStateDetail.
 */
data class TokenizeCardDataResult(
    val resultStatus: ResultStatus,
    val errorState: TokenizeCardDataErrorState? = null,
    val errorStateDetail: String? = null,
    val cardToken: String? = null,
    val cardId: String? = null,
    val dataEncryptionKey: ByteArray? = null,
    val encryptedDataEncryptionKey: ByteArray? = null,
    val scheme: CardSchemeTypeEnum? = null,
    val maskedPan: String? = null
)
