/*
 * Builds NavDirections for navigation actions. Most targets share the subActivity destination and
 * differ only by the deeplink string resource id in the arguments bundle. A few have their own
 * destination and an empty bundle. The companion factories supply the default deeplink for each
 * screen and return the interface type.
 */
package raldetec.digital.app.raldetec2020.ui.common

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

class CommonNavDirections {

    //Generic sub activity
    data class ActionToSubActivityWithDeepLink(
        @StringRes val deeplink: Int = R.string.uri_receipts
    ) : NavDirections {
        /**
         * Every deeplink-based action points at the same subActivity destination, and the string
         * resource id in the bundle selects the screen.
         */
        override val actionId: Int
            get() = R.id.subActivity
        /**
         * A fresh Bundle is built on each read, so changes made to a returned bundle do not
         * persist.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("deeplink", deeplink) }
    }

    //Dc account specific sub activity
    class ActionToDcAccountActivity : NavDirections {
        override val actionId: Int
            get() = R.id.dcAccountActivity
        override val arguments: Bundle
            get() = Bundle()
    }

    //Payment sub activities
    class ActionToSelfscanning : NavDirections {
        override val actionId: Int
            get() = R.id.selfScanning
        override val arguments: Bundle
            get() = Bundle()
    }

    class ActionToShopSearch : NavDirections {
        override val actionId: Int
            get() = R.id.shopSearch
        override val arguments: Bundle
            get() = Bundle()
    }

    /**
     * Carries a shop id beside the deeplink. The deeplink has no default here; the companion
     * supplies R.string.uri_pin.
     */
    data class ActionToPinScreen(
        @StringRes val deeplink: Int,
        val shopId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.subActivity
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("deeplink", deeplink)
                putString("shopId", shopId)
            }
    }

    /**
     * Same shape and destination as ActionToPinScreen. The two differ only by type and by the
     * deeplink the companion passes.
     */
    data class ActionToCheckoutScreen(
        @StringRes val deeplink: Int,
        val shopId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.subActivity
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("deeplink", deeplink)
                putString("shopId", shopId)
            }
    }

    data class ActionToTracing(
        @StringRes val deeplink: Int = R.string.uri_tracing
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.subActivity
        override val arguments: Bundle
            get() = Bundle().apply { putInt("deeplink", deeplink) }
    }

    /**
     * Birthday editing is reached through the profile deeplink by default.
     */
    data class ActionToEditBirthday(@StringRes val deeplink: Int = R.string.uri_profile) : NavDirections {
        override val actionId: Int
            get() = R.id.subActivity
        override val arguments: Bundle
            get() = Bundle().apply { putInt("deeplink", deeplink) }
    }

    //No navigation
    class NoNavigation : NavDirections {
        /**
         * Zero is not a valid Android resource id, so this action names no destination.
         */
        override val actionId: Int
            get() = 0
        override val arguments: Bundle
            get() = Bundle()
    }

    /**
     * The factories return NavDirections, so callers need not know which concrete action class
     * backs a route.
     */
    companion object {

        fun actionToDcActivity(): NavDirections = ActionToDcAccountActivity()

        fun actionToSelfscanning(): NavDirections = ActionToSelfscanning()

        fun actionToShopSearch(): NavDirections = ActionToShopSearch()

        fun actionToPinScreen(deeplink: Int = R.string.uri_pin, shopId: String): NavDirections =
            ActionToPinScreen(deeplink, shopId)

        fun actionToCheckoutScreen(deeplink: Int = R.string.uri_checkout, shopId: String): NavDirections =
            ActionToCheckoutScreen(deeplink, shopId)

        /**
         * The SMS pending, payment pending and registration intro screens all use the generic
         * sub-activity action and differ only in their default deeplink.
         */
        fun actionToPaymentSmsVerificationPendingScreen(deeplink: Int = R.string.uri_payment_sms_pending): NavDirections =
            ActionToSubActivityWithDeepLink(deeplink)

        fun actionToPaymentPendingScreen(deeplink: Int = R.string.uri_payment_pending): NavDirections =
            ActionToSubActivityWithDeepLink(deeplink)

        fun actionToPaymentRegistrationIntro(deeplink: Int = R.string.uri_payment_intro): NavDirections =
            ActionToSubActivityWithDeepLink(deeplink)

        fun actionToTracing(deeplink: Int = R.string.uri_tracing): NavDirections = ActionToTracing(deeplink)

        /**
         * For example, actionToContact() yields
         * ActionToSubActivityWithDeepLink(R.string.uri_contact), whose bundle holds that id under
         * "deeplink" and whose action id is R.id.subActivity.
         */
        fun actionToContact(deeplink: Int = R.string.uri_contact): NavDirections = ActionToSubActivityWithDeepLink(deeplink)

        fun actionToReceipts(deeplink: Int = R.string.uri_receipts): NavDirections = ActionToSubActivityWithDeepLink(deeplink)

        fun actionToResetAppSuccess(deeplink: Int = R.string.uri_reset_app_success): NavDirections = ActionToSubActivityWithDeepLink(deeplink)

        /**
         * Takes no argument, so the birthday action always uses its default profile deeplink.
         */
        fun actionToBirthdayEdit(): NavDirections = ActionToEditBirthday()
    }
}
