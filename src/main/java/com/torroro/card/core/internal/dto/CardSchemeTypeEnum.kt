package com.torroro.card.core.internal.dto

/**
 * Card scheme named by the card service; the name is also sent when requesting the 3-D Secure JWT.
 */
enum class CardSchemeTypeEnum {
    VISA,
    MASTERCARD,
    AMEX
}
