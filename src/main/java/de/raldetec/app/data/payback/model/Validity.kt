/*
 * Serializable validity window of two required Instants; its end is encoded under key validTo.
 */
package de.raldetec.app.data.payback.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Validity(
    val validFrom: Instant,
    @SerialName(value = "validTo") val validUntil: Instant,
)
