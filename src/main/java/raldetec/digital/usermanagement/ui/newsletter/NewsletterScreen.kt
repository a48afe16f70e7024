/*
 * Defines the newsletter screen's view model contract, extending the user-management view model
 * with observable website and newsletter loading states.
 */
package raldetec.digital.usermanagement.ui.newsletter

import androidx.compose.runtime.State

import raldetec.digital.usermanagement.ui.UserManagement

interface NewsletterScreen {

    interface ViewModel : UserManagement.ViewModel {
        /**
         * Exposed as Compose State, so composables that read these values recompose whenever the
         * implementation replaces them.
         */
        val loadingWebsiteState: State<WebsiteLoadingState>
        val newsletterLoadingState: State<NewsletterLoadingState>
        override fun trackScreen()

        fun addSessionInfoToUrl(url: String): String

        fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState)

        fun loadData()
    }
}
