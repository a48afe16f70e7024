/*
 * Hosts the same consent screen inside a navigation graph instead of its own activity: BACK and
 * close both pop the nav stack, PRIVACY opens the privacy web page, and ONBOARDING does nothing.
 * The close timer is remembered across recompositions and disposed when the composable leaves, so
 * a pending delay cannot pop the stack afterward.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import java.util.concurrent.TimeUnit

@Composable
fun PrivacyConsentNav(
    privacyConsentViewModel: PrivacyConsentViewModel,
    navController: NavHostController
) {
    // The cast throws a ClassCastException unless this is composed under an Activity context.
    val activity = LocalContext.current as Activity
    val navigate: (PrivacyConsentActivity.Destination) -> Unit = { to ->
        when (to) {
            PrivacyConsentActivity.Destination.BACK -> navController.navigateUp()
            PrivacyConsentActivity.Destination.ONBOARDING -> {
                // nothing to do here
            }
            PrivacyConsentActivity.Destination.PRIVACY -> navigateToPrivacyWeb(activity)
        }
    }
    val closeTimer = remember { SerialDisposable() }
    DisposableEffect(Unit) {
        onDispose { closeTimer.dispose() }
    }
    val closeAfterDelay: () -> Unit = {
        closeTimer.set(
            Observable.timer(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread 750 ms after the latest close.
                    navController.navigateUp()
                }
        )
    }

    PrivacyConsentScreen(
        viewModel = privacyConsentViewModel,
        onNavigate = navigate,
        onClose = closeAfterDelay
    )
}
