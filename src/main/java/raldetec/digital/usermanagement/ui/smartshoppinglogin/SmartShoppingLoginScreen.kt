/*
 * Defines the contract between a login-code screen and its view model, plus content lambdas that
 * render the screen in fixed states. The view model exposes observable view state and a loadData
 * entry point. The state is loading, success with a code and countdown, error or timeout. The
 * top-level lambdas call the screen composable with a fixed state and empty click handlers.
 */
package raldetec.digital.usermanagement.ui.smartshoppinglogin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import raldetec.digital.usermanagement.ui.UserManagement

interface SmartShoppingLoginScreen {
    interface ViewModel : UserManagement.ViewModel {
        val viewState: State<ViewState>

        override fun trackScreen()

        fun loadData()
    }

    sealed class ViewState {
        data object Loading : ViewState()
        /**
         * validityCountdown is a MutableState, so its text can change and recompose without
         * replacing the Success instance; it starts at "5:00".
         */
        data class Success(val code: String, val validityCountdown: MutableState<String> = mutableStateOf("5:00")) : ViewState()
        data object Error : ViewState()
        data object Timeout : ViewState()
    }
}

// Screen content for each view state, with no-op click handlers.
internal val loadingStateContent: @Composable () -> Unit = {
    SmartShoppingLoginScreen(SmartShoppingLoginScreen.ViewState.Loading, {}, {})
}

internal val errorStateContent: @Composable () -> Unit = {
    SmartShoppingLoginScreen(SmartShoppingLoginScreen.ViewState.Error, {}, {})
}

internal val timeoutStateContent: @Composable () -> Unit = {
    SmartShoppingLoginScreen(SmartShoppingLoginScreen.ViewState.Timeout, {}, {})
}

/**
 * Renders the success state with a fixed sample code and the default countdown.
 */
internal val successStateContent: @Composable () -> Unit = {
    SmartShoppingLoginScreen(
        SmartShoppingLoginScreen.ViewState.Success(
            code = "edekaapp;ewogICAgInYiOiAxLAogICAgInRva2VuIjogIk4yTXpZMlZrWWpGbE1qSTVZamM0TnpnME9EWTFOamhoTXpVNU1qa3pORGt5TVdFek16WXpOV05pWkRFeE5XVm1NalUzWXpGbVptVmlOVEUzTnpJMk1nPT0iLAogICAgImNJZCI6ICIyZjYyMmFiYS04YzU0LTRkM2UtOWFjZi1kOTUzMjI5NDE3YzUiLAogICAgImxhbmciOiAiZGUtREUiCn0="
        ),
        {},
        {}
    )
}
