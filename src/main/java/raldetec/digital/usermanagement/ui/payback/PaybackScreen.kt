package raldetec.digital.usermanagement.ui.payback

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.newsletter.WebsiteLoadingState

/**
 * Interface that contains all content of this screen.
 */
interface PaybackScreen {
    /**
     * Interface for view-model of payback screen.
     */
    interface ViewModel : UserManagement.ViewModel {

        /**
         * State of loading the payback token.
         */
        val paybackLoadingState: State<PaybackLoadingState>

        /**
         * State of the token saving with payback via backend.
         */
        val paybackConnectState: State<PaybackConnectState>

        /**
         * Indicator of loading progress
         */
        val loadingWebsiteState: State<WebsiteLoadingState>

        /**
         * Flag if webview was opened.
         */
        val openedWebview: MutableState<Boolean>

        /**
         * Flag if token gets fetched.
         */
        val fetchToken: MutableState<Boolean>

        /**
         * Load all data.
         */
        fun loadData()

        /**
         * Update loading progress of webview.
         */
        fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState)

        /**
         * Tab is resumed and webview opens if triggered by button.
         */
        fun onResume(activity: Activity)

        /**
         * Open custom tab for submitting payback oAuth code and open browser as backup.
         *
         * @param token oAuth code from payback.
         * @param context android context.
         * @param url payback url.
         */
        fun openCustomWebview(token: String, context: Context, url: String)

        /**
         * Link the auth code from payback to our backend so it can be used later.
         *
         * @param authCode oAuth code from payback.
         * @param state to verify nonce from request.
         */
        fun linkPayback(authCode: String, state: String)

        /**
         * Start the navigation to overview.
         */
        fun navigateToOverview()

        /**
         * Track this screen.
         */
        override fun trackScreen()
    }
}
