/*
 * The registration view model contract: it receives page data and adds session info to URLs.
 */
package raldetec.digital.usermanagement.ui.registration

interface Registration {
    interface ViewModel : RegistrationHandler.RegistrationDataResponseListener {
        fun addSessionInfoToUrl(url: String): String
    }
}
