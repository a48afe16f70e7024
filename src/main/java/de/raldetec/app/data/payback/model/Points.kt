/*
 * Serializable point balances; every count defaults to zero when absent from input.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
class Points(
    val availablePoints: Int = 0, val blockedPoints: Int = 0, val totalPoints: Int = 0
)
