package com.torroro.card.core.api.challenge

enum class Challenge3dSecureResultStatus {
    /** A 3-D Secure version 1 challenge must be shown by starting challengeV1Intent. */
    CHALLENGE_V1_REQUIRED
}
