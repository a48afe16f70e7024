package raldetec.digital.usermanagement.ui.registration.mailverification

import androidx.compose.runtime.State
import raldetec.digital.usermanagement.ui.UserManagement

public interface MailVerificationScreen {
    public interface ViewModel : UserManagement.ViewModel {
        /**
         * Compose State, so composables reading it recompose whenever the view model replaces the
         * value.
         */
        public val uiState: State<UiState>

        public fun onCreate()

        public fun onResume()

        public fun onPause()

        public fun onDestroy()

        public fun onOpenMailsClicked()

        public fun onLoginClicked()

        public fun onCloseClicked()
    }

    public sealed class UiState {
        public object Loading : UiState()

        /**
         * Carries the address that verification is waiting on.
         */
        public class Pending public constructor(
            public val email: String,
        ) : UiState()

        public object VpLoginError : UiState()
    }
}
