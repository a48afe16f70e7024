package com.torroro.card.core.internal.manager

/**
 * Account statuses the IBAN service reports after the AIS consent.
 */
internal enum class IbanStatus {
    VALIDATED,
    DECLINED
}
