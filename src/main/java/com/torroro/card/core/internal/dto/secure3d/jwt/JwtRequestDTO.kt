/*
 * Holds four nullable string fields for a JWT request, all defaulting to null.
 */
package com.torroro.card.core.internal.dto.secure3d.jwt

internal data class JwtRequestDTO (
    val deviceApplicationId: String? = null,
    val paymentSystem: String? = null,
    val cardScheme: String? = null,
    val extMerchantId: String? = null
)
