/*
 * Serializable map of Consent values keyed by string, decoding to empty when absent.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
class ConsentsResponse
    (
    val consents: Map<String, Consent> = emptyMap()
)
