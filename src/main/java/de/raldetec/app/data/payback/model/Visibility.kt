/*
 * Serializable visibility window of two required Instants; its end is encoded under key visibleTo.
 */
package de.raldetec.app.data.payback.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Visibility(
    val visibleFrom: Instant,
    @SerialName(value = "visibleTo") val visibleUntil: Instant,
)
