package com.torroro.card.core.api

/**
 * Backend environment. The name is sent as the "mode" query parameter and must match the device
 * check SDK's SdkMode names.
 */
enum class CardSdkMode {
    STAGING,
    PRODUCTION
}
