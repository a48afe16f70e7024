package com.torroro.card.core.internal.dto.ais

/**
 * accountStatus holds an IbanStatus name, e.g. "VALIDATED" or "DECLINED".
 */
data class AccountStatusResponseDTO(
    val accountStatus: String? = null
)
