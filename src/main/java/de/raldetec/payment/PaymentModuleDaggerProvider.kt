/*
 * Exposes the module's PaymentDataSource to whichever component implements this provider.
 */
package de.raldetec.payment

interface PaymentModuleDaggerProvider {
    fun providePaymentDataSource(): PaymentDataSource
}
