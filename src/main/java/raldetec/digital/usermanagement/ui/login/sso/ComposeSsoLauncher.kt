/*
 * Registers an activity-result launcher that starts an activity for a result and hands each
 * returned result to the given view model's handleActivityResult.
 */
package raldetec.digital.usermanagement.ui.login.sso

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun initSsoLauncher(viewModel: SsoLogin.ViewModel): ActivityResultLauncher<Intent> {
    // Remembering the launcher keeps one registration across recompositions rather than a new one
    // each time.
    return rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult -> viewModel.handleActivityResult(result) }
}
