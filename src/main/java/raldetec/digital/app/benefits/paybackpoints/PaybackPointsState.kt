/*
 * Holds the Payback screen state, which starts as Loading until data arrives.
 */
package raldetec.digital.app.benefits.paybackpoints

data class PaybackPointsState(
    val dataUpdateError: Boolean,
    val paybackPointDetails: PaybackPointDetails = PaybackPointDetails.Loading,
)
