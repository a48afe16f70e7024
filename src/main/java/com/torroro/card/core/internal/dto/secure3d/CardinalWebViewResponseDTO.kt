/*
 * Carries the action code and error number of a Cardinal validation result, built from a
 * ValidateResponse by the companion factory.
 */
package com.torroro.card.core.internal.dto.secure3d

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

data class CardinalWebViewResponseDTO(
    val ActionCode: CardinalActionCode? = null,
    val ErrorNumber: Int = 0,
) {
    companion object {
        /**
         * Copies both fields unchanged, with no mapping or checks.
         */
        fun fromValidateResponse(validateResponse: ValidateResponse): CardinalWebViewResponseDTO {
            return CardinalWebViewResponseDTO(
                ActionCode = validateResponse.actionCode,
                ErrorNumber = validateResponse.errorNumber
            )
        }
    }
}
