/*
 * Intents for payback points; the only one asks to load point data.
 */
package raldetec.digital.app.benefits.paybackpoints

sealed interface PaybackPointIntent {
    data object LoadPaybackPointData : PaybackPointIntent

}
