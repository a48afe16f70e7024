/*
 * Wires an SSO login presenter to an activity-result launcher. initSsoLauncher registers a
 * StartActivityForResult contract, and each result is passed to handleActivityResult, which hands
 * the returned intent to the presenter.
 */
package raldetec.digital.usermanagement.ui.extensions

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

/**
 * Results with any other code, or with null data, are dropped without notifying the presenter.
 */
private fun handleActivityResult(presenter: SsoLogin.Presenter, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        val intent = result.data
        if (intent != null) {
            presenter.handleAuthorizationResponse(intent)
        }
    }

    if (result.resultCode == Activity.RESULT_CANCELED) {
        val intent = result.data
        if (intent != null) {
            presenter.handleLoginCanceled(intent)
        }
    }
}

/**
 * As AndroidX requires, call this before the caller is started, typically during its
 * initialization.
 */
fun ActivityResultCaller.initSsoLauncher(presenter: SsoLogin.Presenter): ActivityResultLauncher<Intent> = this.registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) {
    handleActivityResult(presenter, it)
}
