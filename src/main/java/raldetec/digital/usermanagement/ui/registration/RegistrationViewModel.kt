/*
 * The view model behind the registration screen. It adds session info to the page URL through
 * SessionInfoProvider. When the page posts registration data, it stores that data in SsoDataSource
 * and then navigates to mail verification through onNavigate.
 */
package raldetec.digital.usermanagement.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.data.session.SessionInfoProvider
import raldetec.digital.usermanagement.ui.common.addSessionInfoToUrl
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.di.UserManagementInjector
import raldetec.digital.usermanagement.ui.UserManagement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel @Inject constructor(
    private val ssoDataSource: SsoDataSource,
    private val sessionInfoProvider: SessionInfoProvider
) : ViewModel(), UserManagement.ViewModel, Registration.ViewModel {

    override fun addSessionInfoToUrl(url: String): String {
        return sessionInfoProvider.addSessionInfoToUrl(url)
    }

    override fun onReceived(value: PendingRegistrationData) {
        ssoDataSource.setPendingRegistrationData(value)
        // JavaScript interface calls arrive off the main thread, so navigation is posted to Main;
        // the data is already stored before navigation runs.
        viewModelScope.launch(Dispatchers.Main) {
            onNavigate.invoke(UserManagement.NavDestination.RegistrationMailVerification)
        }
    }

    init {
        UserManagementInjector.userManagementComponent.inject(this)
    }

    /**
     * Must be assigned before the page posts data; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (UserManagement.NavDestination) -> Unit
}
