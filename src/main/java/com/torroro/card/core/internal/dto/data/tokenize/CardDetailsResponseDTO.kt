/*
 * Holds a card result whose scheme alone is mutable and nullable, defaulting to null; the other
 * six strings are required and immutable.
 */
package com.torroro.card.core.internal.dto.data.tokenize

import com.torroro.card.core.internal.dto.CardSchemeTypeEnum

data class CardDetailsResponseDTO(
    var scheme: CardSchemeTypeEnum? = null,

    val maskedPan: String,

    val expiry: String,

    val cardId: String,

    val cardToken: String,

    val dataEncryptionKey: String,

    val encryptedDataEncryptionKey: String
)
