/*
 * Holds the challenge request string for a 3-D Secure card check.
 */
package raldetec.digital.app.payment.registration.data

internal data class CreditCard3DSParams(val challengeRequest: String)
