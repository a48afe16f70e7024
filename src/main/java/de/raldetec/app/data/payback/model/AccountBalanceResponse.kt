/*
 * Serializable card number and points balance; fields absent when decoding take their defaults.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
class AccountBalanceResponse
    (
    val cardNumber: Long = 0L,
    val points: Points = Points(),
)
