/*
 * Singleton error events for login and registration failures; the sealed hierarchy lets a when
 * over them be exhaustive without an else branch.
 */
package raldetec.digital.usermanagement.data

import de.raldetec.data.events.Event

sealed class UserManagementEvent : Event {
    object CredentialsInvalidError : UserManagementEvent()
    object AccountLockedError : UserManagementEvent()
    object RegistrationMailInUseError : UserManagementEvent()
    object RegistrationMailBlockedError : UserManagementEvent()
    object RegistrationUnknownError : UserManagementEvent()
}
