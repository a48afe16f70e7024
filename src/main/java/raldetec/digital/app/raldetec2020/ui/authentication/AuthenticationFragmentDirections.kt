/*
 * Describes the navigation action from the authentication screen to the login screen and packs
 * four values into the Bundle that the navigation library passes to the destination. Callers use
 * the companion factory, and the private constructor keeps the outer class from being
 * instantiated.
 */
package raldetec.digital.app.raldetec2020.ui.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

class AuthenticationFragmentDirections private constructor() {
@Suppress("CyclomaticComplexMethod", "CAST_NEVER_SUCCEEDS")
  data class ActionAuthenticationFragmentToLoginFragment(
    val ARGKILLONBACKPRESS: Boolean = true,
    val FINISHONBACKPRESS: Boolean = true,
    val RALDETEC2020: Boolean = true,
    val deeplink: Int = R.string.uri_login
  ) : NavDirections {
    /**
     * The action id picks the edge in the navigation graph. The arguments getter builds a new
     * Bundle on every access.
     */
    override val actionId: Int = R.id.action_authenticationFragment_to_loginFragment

    override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod", "CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Bundle keys differ from the property names, for example ARGKILLONBACKPRESS is stored
        // under "ARG_KILL_ON_BACKPRESS", so the receiving screen must read these exact strings.
        result.putBoolean("ARG_KILL_ON_BACKPRESS", this.ARGKILLONBACKPRESS)
        result.putBoolean("FINISH_ON_BACK_PRESS", this.FINISHONBACKPRESS)
        result.putBoolean("RALDETEC2020", this.RALDETEC2020)
        result.putInt("deeplink", this.deeplink)
        return result
      }
  }

  companion object {
    /**
     * Arguments map by position onto the upper-case properties, so killOnBackPress becomes
     * ARGKILLONBACKPRESS. The declared return type hides the concrete data class.
     */
    fun actionAuthenticationFragmentToLoginFragment(
      killOnBackPress: Boolean = true,
      finishOnBackPress: Boolean = true,
      raldetec2020: Boolean = true,
      deeplink: Int = R.string.uri_login
    ): NavDirections = ActionAuthenticationFragmentToLoginFragment(killOnBackPress, finishOnBackPress, raldetec2020, deeplink)
  }
}
