/*
 * Serializable record holding an incentive's type, its value as a string, and its reference.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
public data class Incentive(
    public val incentiveType: IncentiveType,
    public val incentiveValue: String,
    public val incentiveReference: IncentiveReference,
)
