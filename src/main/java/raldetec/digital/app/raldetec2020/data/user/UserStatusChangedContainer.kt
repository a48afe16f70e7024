package raldetec.digital.app.raldetec2020.data.user

import de.raldetec.sdk.User

/**
 * Old and new user status of a Sdk user status change.
 */
data class UserStatusChangedContainer(val oldUserStatus: User.Status, val newUserStatus: User.Status)
