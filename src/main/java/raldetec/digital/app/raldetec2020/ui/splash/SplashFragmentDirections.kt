/*
 * Builds the navigation actions the splash screen can take: two argument-free actions, to the
 * intro screen and to the overview activity, and one to the welcome-migration screen that carries
 * six strings. The private constructor blocks instances, so callers use the companion functions.
 * Each function returns a NavDirections holding an action id, and the welcome action also supplies
 * an argument bundle.
 */
package raldetec.digital.app.raldetec2020.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

class SplashFragmentDirections private constructor() {
    public class WelcomeMigrationAction(
        public val title: String,
        public val cardTitle: String,
        public val cardMessage: String,
        public val buttonText: String,
        public val destination: String,
        public val type: String,
    ) : NavDirections {
        /**
         * Resource id of the navigation action; the navigation graph maps it to the
         * welcome-migration destination.
         */
        public override val actionId: Int = R.id.action_splashFragment_to_welcomeMigrationFragment

        @Suppress("UNCHECKED_CAST")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("cardTitle", this.cardTitle)
                result.putString("cardMessage", this.cardMessage)
                result.putString("buttonText", this.buttonText)
                result.putString("destination", this.destination)
                result.putString("type", this.type)
                return result
            }

        /**
         * Two actions with all six strings equal compare equal, which matches the hashCode below.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WelcomeMigrationAction) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            if (this.cardTitle != other.cardTitle) {
                return false
            }
            if (this.cardMessage != other.cardMessage) {
                return false
            }
            if (this.buttonText != other.buttonText) {
                return false
            }
            if (this.destination != other.destination) {
                return false
            }
            if (this.type != other.type) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Combined with the usual multiplier 31 and silent Int overflow; two actions that
            // differ only in title differ in hash by that difference times 31 to the fifth power,
            // wrapped to 32 bits.
            var result = title.hashCode()
            result = 31 * result + cardTitle.hashCode()
            result = 31 * result + cardMessage.hashCode()
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + destination.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        public override fun toString(): String = "ActionSplashFragmentToWelcomeMigrationFragment(title=" +
                "$title, cardTitle=$cardTitle, cardMessage=$cardMessage, buttonText=$buttonText, " +
                "destination=$destination, type=$type)"
    }

    public companion object {
        public fun actionSplashFragmentToIntroFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_splashFragment_to_introFragment)

        public fun actionSplashFragmentToOverviewActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_splashFragment_to_overviewActivity)

        /**
         * destination defaults to OVERVIEW and type to PUSH_NOTIFICATION_CENTER; all three calls
         * in SplashFragment pass their own type, so none of them keeps that default.
         */
        public fun actionSplashFragmentToWelcomeMigrationFragment(
            title: String,
            cardTitle: String,
            cardMessage: String,
            buttonText: String,
            destination: String = "OVERVIEW",
            type: String = "PUSH_NOTIFICATION_CENTER",
        ): NavDirections = WelcomeMigrationAction(title, cardTitle, cardMessage, buttonText, destination, type)
    }
}
