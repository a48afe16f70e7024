/*
 * Holds the toggles from getConfigToggles, and loginWithoutRegistration defaults to false.
 */
package raldetec.digital.usermanagement.data.sso.api

data class CustomerServiceConfigToggles(
    val loginWithoutRegistration: Boolean = false
)
