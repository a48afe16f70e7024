/*
 * Maps tokenize error codes to TokenizeCardDataErrorState through the base mapper: three
 * card-number codes become INVALID_PAN, two name codes INVALID_CARD_HOLDER, and any code missing
 * from the table SERVER_COMMUNICATION_ERROR.
 */
package com.torroro.card.core.internal.http.mapping.card.tokenize

import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState
import com.torroro.card.core.internal.http.mapping.card.AbstractErrorCodesMapper

object TokenizeErrorCodesMapper : AbstractErrorCodesMapper<TokenizeCardDataErrorState>() {
    /**
     * A new map is built on each read, and mapOf keeps one entry for the repeated EXPIRY_INVALID
     * key. Only the first code of a response is looked up, so ["CSC_INVALID","EXPIRY_INVALID"]
     * gives INVALID_CSC.
     */
    override val mapping: Map<String, TokenizeCardDataErrorState>
        get() = mapOf(
            "ACCOUNT_NUMBER_INVALID" to TokenizeCardDataErrorState.INVALID_PAN,
            "CARD_DETAILS_PAN_SCHEME_NOT_SUPPORTED" to TokenizeCardDataErrorState.INVALID_PAN,
            "CARD_DETAILS_PAN_COUNTRY_NOT_SUPPORTED" to TokenizeCardDataErrorState.INVALID_PAN,
            "EXPIRY_INVALID" to TokenizeCardDataErrorState.INVALID_EXPIRY_DATE,
            "EXPIRY_INVALID" to TokenizeCardDataErrorState.INVALID_EXPIRY_DATE,
            "CARD_DETAILS_CARDHOLDER_NAME_MISSING" to TokenizeCardDataErrorState.INVALID_CARD_HOLDER,
            "CARD_DETAILS_CARDHOLDER_NAME_FORMAT" to TokenizeCardDataErrorState.INVALID_CARD_HOLDER,
            "CSC_INVALID" to TokenizeCardDataErrorState.INVALID_CSC
        )

    override val commonErrorState: TokenizeCardDataErrorState
        get() = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR
}
