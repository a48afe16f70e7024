/*
 * Immutable set of payback point counts: total, available and blocked.
 */
package raldetec.digital.app.benefits.paybackpoints

data class PaybackPointData(
    val totalPoints: Int,
    val availablePoints: Int,
    val blockedPoints: Int
)
