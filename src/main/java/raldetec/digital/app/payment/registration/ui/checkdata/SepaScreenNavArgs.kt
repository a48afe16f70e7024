/*
 * Holds the two query-key constants used as SEPA screen navigation arguments.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

object SepaScreenNavArgs {
    const val QUERY_FULL_NAME = "full-name"
    const val QUERY_IBAN = "iban"
}
