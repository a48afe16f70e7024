/*
 * Why an ERROR Challenge3dSecureResult failed; it is stored in the result's errorState.
 */
package com.torroro.card.core.api.challenge

enum class Challenge3dSecureErrorState {
    REQUEST_ERROR,
    CHALLENGE_ERROR,
    USER_CANCELLED,
    NO_INTERNET,
    UNEXPECTED_ERROR,
    SERVER_COMMUNICATION_ERROR
}
