/*
 * Serializable branch with short and display names; decoding requires both fields.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
data class Branch(
    val branchShortName: String,
    val branchDisplayName: String,
)
