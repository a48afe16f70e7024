/*
 * A closed set of registration and login failures, so callers can match every case exhaustively
 * with when.
 */
package raldetec.digital.usermanagement.data.sso

sealed class SsoRegistrationException : Exception() {
    class RaldetecAccountActivationNotPossible() : SsoRegistrationException()
    class VpLoginNotPossible() : SsoRegistrationException()
    class SsoUserNotActivated() : SsoRegistrationException()
    class NoVerificationTokenException() : SsoRegistrationException()
}
