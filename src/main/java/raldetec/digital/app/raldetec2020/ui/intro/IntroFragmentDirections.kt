/*
 * Builds the navigation directions that leave the intro screen. The login action carries three
 * boolean flags and a string resource id in its argument bundle, while the overview and shop
 * search actions carry no arguments. The outer constructor is private, so callers use the
 * companion factories, which return plain NavDirections and keep the login data class hidden.
 */
package raldetec.digital.app.raldetec2020.ui.intro

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

class IntroFragmentDirections private constructor() {
    private data class ActionIntroFragmentToLoginFragment(
        val ARGKILLONBACKPRESS: Boolean = true,
        val FINISHONBACKPRESS: Boolean = true,
        val RALDETEC2020: Boolean = true,
        val deeplink: Int = R.string.uri_login
    ) : NavDirections {
        override val actionId: Int = R.id.action_introFragment_to_loginFragment

        /**
         * A new Bundle is built on every read, keyed with underscored names that differ from the
         * property names, so the receiving destination must read exactly these keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("ARG_KILL_ON_BACKPRESS", this.ARGKILLONBACKPRESS)
                result.putBoolean("FINISH_ON_BACK_PRESS", this.FINISHONBACKPRESS)
                result.putBoolean("RALDETEC2020", this.RALDETEC2020)
                // deeplink holds a string resource id, R.string.uri_login by default, not the
                // resolved text.
                result.putInt("deeplink", this.deeplink)
                return result
            }
    }

    companion object {
        fun actionIntroFragmentToLoginFragment(
            killOnBackPress: Boolean = true,
            finishOnBackPress: Boolean = true,
            raldetec2020: Boolean = true,
            deeplink: Int = R.string.uri_login
        ): NavDirections =
            ActionIntroFragmentToLoginFragment(
                ARGKILLONBACKPRESS = killOnBackPress,
                FINISHONBACKPRESS = finishOnBackPress,
                RALDETEC2020 = raldetec2020,
                deeplink = deeplink
            )

        fun actionIntroFragmentToOverviewActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_overviewActivity)

        fun actionIntroFragmentToShopSearchActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_shopSearchActivity)
    }
}
