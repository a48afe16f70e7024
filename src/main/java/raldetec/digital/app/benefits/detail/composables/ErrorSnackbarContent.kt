/*
 * Renders ErrorSnackbar with the no-internet message, no subtext, a try-again button and the
 * attention icon, all taken from resources. The button click is routed to the private
 * onTryAgainClick.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import raldetec.digital.app.benefits.R

class ErrorSnackbarContent {
    @Composable
    fun Content() {
        ErrorSnackbar(
            errorMessage = stringResource(R.string.App_Errors_NoInternet),
            subtext = null,
            buttonText = stringResource(R.string.Button_TryAgain),
            onButtonClick = { onTryAgainClick() },
            icon = painterResource(R.drawable.ic_attention)
        )
    }

    private fun onTryAgainClick() {

    }

    companion object {
        val instance = ErrorSnackbarContent()
    }
}
