/*
 * Immutable payer details; iban and cc default to empty strings when omitted.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

data class PaymentDataHolder(
    val name: String,
    val address: String,
    val phone: String,
    val iban: String = "",
    val cc: String = ""
)
