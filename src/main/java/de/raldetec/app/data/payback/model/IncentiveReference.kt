package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * What the incentive of a Payback coupon refers to.
 */
@Serializable
enum class IncentiveReference {
    PER_BASKET,
    PER_ITEM
}
