/*
 * Serializable data class pairing a partner's short name with its display name.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
public data class Partner(
    public val partnerShortName: String,
    public val partnerDisplayName: String,
)
