/*
 * Result of a card registration step: valid, invalid, or suspended with a challenge request
 * attached.
 */
package de.raldetec.payment

sealed class CreditCardTenderRegistrationStatus {

    object VALID : CreditCardTenderRegistrationStatus()

    object INVALID : CreditCardTenderRegistrationStatus()

    class Suspending(val challengeRequest: String) : CreditCardTenderRegistrationStatus()
}
