/*
 * Reason an ERROR TokenizeCardDataResult failed: rejected input, device trust, connectivity,
 * server or token application problems.
 */
package com.torroro.card.core.api.data.tokenize

enum class TokenizeCardDataErrorState {
    INVALID_EXPIRY_DATE,
    INVALID_PAN,
    INVALID_CARD_HOLDER,
    INVALID_CSC,
    SERVER_COMMUNICATION_ERROR,
    UNEXPECTED_ERROR,
    UNTRUSTED_DEVICE,
    NO_INTERNET,
    INVALID_TOKEN_APPLICATION_ID
}
