/*
 * Bundles a Cardinal instance with token, payment-system and merchant identifiers and two service
 * configurations, one for JWT and one for Cardinal.
 */
package com.torroro.card.core.internal.dto.jwt

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.torroro.card.core.api.challenge.ui.UiCustomization
import com.torroro.card.core.internal.dto.configuration.ServiceConfigurationDTO

/**
 * The UI customization and merchant ID default to null, so callers may omit them.
 */
data class JwtSubtaskDTO(
    val cardinal: Cardinal,
    val tokenApplicationId: String,
    val paymentSystem: String,
    val jwtConfig: ServiceConfigurationDTO,
    val cardinalConfig: ServiceConfigurationDTO,
    val cardinalUiConfig: UiCustomization? = null,
    val merchantId: String? = null
)
