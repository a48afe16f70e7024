/*
 * Ties the SSO login screen together. The view owns the activity launcher and shows loading,
 * failure and completion. The presenter supplies the login intent and consumes the authorization
 * response. The view model exposes observable login state to Compose and receives raw activity
 * results.
 */
package raldetec.digital.usermanagement.ui.login.sso

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.database.entity.DbUser
import raldetec.digital.app.ui.loading.LoadingView

/**
 * Interface specifying the MVP View, Presenter and ViewModel of the login feature.
 */
interface SsoLogin {
    interface View : LoadingView {
        val ssoLauncher: ActivityResultLauncher<Intent>

        fun showLoginFailedDialog()

        /**
         * Default empty bodies let implementers skip completion and already-registered handling.
         */
        fun onLoginCompleted(dbUser: DbUser) {}

        fun showAlreadyRegisteredDialog() {}
    }

    interface Presenter : MvPPresenter {
        fun getLoginIntent(): Intent?

        fun handleLoginCanceled(intent: Intent) {}

        fun handleAuthorizationResponse(data: Intent)
    }

    interface ViewModel {
        val loginState: State<LoginState>
        val replayAnimation: MutableState<Boolean>

        fun isSsoSupported(): Boolean

        fun getLoginIntent(): Intent?

        fun startLogin(launcher: ActivityResultLauncher<Intent>)

        fun handleActivityResult(activityResult: ActivityResult)

        /**
         * Each state is a singleton object, so states carry no data and compare by identity.
         */
        sealed class LoginState {
            object LoginPending : LoginState()

            object LoggedIn : LoginState()

            object LoginFailed : LoginState()

            object LoggedOut : LoginState()
        }
    }
}
