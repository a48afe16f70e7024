package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * One Payback consent. [granted] holds the value as sent ("true"/"false"); [isGranted] reads it.
 */
@Serializable
data class Consent(
    val displayName: String,
    val granted: String,
    val group: String,
    val key: String,
    val legalTeaserText: String,
    val legalText: String
) {
    val isGranted: Boolean
        get() = granted.toBoolean()
}
