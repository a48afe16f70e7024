/*
 * Wraps the consent screen for the activity: back either ends the whole task or goes to the
 * destination, and closing waits 750 ms before going to that destination. The single timer lives
 * in a SerialDisposable, so a repeated close restarts the wait, and it is disposed when the
 * content leaves composition.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import java.util.concurrent.TimeUnit

class ConsentContent(
    private val activity: PrivacyConsentActivity,
    private val finishTask: Boolean,
    private val destination: PrivacyConsentActivity.Destination
) {
    private val handleBack = {
        if (finishTask) activity.finishAffinity() else activity.navigateTo(destination)
    }

    private val navigateTo: (PrivacyConsentActivity.Destination) -> Unit = { to ->
        activity.navigateTo(to)
    }

    private val closeTimer = SerialDisposable()

    /**
     * Setting a new timer disposes the previous one, so only the latest close navigates.
     */
    private val closeAfterDelay: () -> Unit = {
        closeTimer.set(Observable.timer(750, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                activity.navigateTo(destination)
            })
    }

    @Composable
    fun Content() {
        BackHandler(onBack = handleBack)

        DisposableEffect(Unit) {
            onDispose { closeTimer.dispose() }
        }

        PrivacyConsentScreen(
            viewModel = activity.privacyConsentViewModel,
            onNavigate = navigateTo,
            onClose = closeAfterDelay
        )
    }
}
