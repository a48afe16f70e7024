/*
 * Load state for payback points: still loading, or loaded point data.
 */
package raldetec.digital.app.benefits.paybackpoints

sealed class PaybackPointDetails {
    data object Loading : PaybackPointDetails()
    data class Available(val paybackPoints: PaybackPointData) : PaybackPointDetails()

}
