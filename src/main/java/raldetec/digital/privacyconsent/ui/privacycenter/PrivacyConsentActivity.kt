package raldetec.digital.privacyconsent.ui.privacycenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.raldetec.app.util.UriGenerator
import raldetec.digital.privacyconsent.R
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.di.PrivacyConsentInjector
import raldetec.digital.theme.Theme
import javax.inject.Inject

/**
 * The privacy center: the user's choice per consent category. Started from the settings, from the
 * promotion-code landing page and as the consent popup at start.
 */
class PrivacyConsentActivity : ComponentActivity() {

    enum class Destination { BACK, ONBOARDING, PRIVACY }

    @Inject
    lateinit var privacyConsentDataSource: PrivacyConsentDataSource

    lateinit var privacyConsentViewModel: PrivacyConsentViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PrivacyConsentInjector.consentComponent.inject(this)
        privacyConsentViewModel = PrivacyConsentViewModel(privacyConsentDataSource)

        val destination = intent.getStringExtra(EXTRA_DESTINATION)
            ?.let { name -> Destination.values().firstOrNull { it.name == name } }
            ?: Destination.BACK
        val finishTask = intent.getBooleanExtra(EXTRA_FINISH_TASK, false)
        val content = ConsentContent(this, finishTask, destination)

        setContent {
            Theme {
                content.Content()
            }
        }
    }

    fun navigateTo(destination: Destination) {
        when (destination) {
            Destination.BACK -> finish()
            Destination.ONBOARDING -> {
                // Back to the app's start, which goes on to the onboarding now that consent is given.
                packageManager.getLaunchIntentForPackage(packageName)?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                }
                finish()
            }
            Destination.PRIVACY -> navigateToPrivacyWeb(this)
        }
    }

    companion object {
        private const val EXTRA_DESTINATION = "privacy_consent_destination"
        private const val EXTRA_FINISH_TASK = "privacy_consent_finish_task"

        /**
         * [destination] is where the screen goes once the choice is saved; with [finishTask] set, back
         * closes the whole task instead.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            context: Context,
            destination: Destination = Destination.BACK,
            finishTask: Boolean = false
        ): Intent = Intent(context, PrivacyConsentActivity::class.java)
            .putExtra(EXTRA_DESTINATION, destination.name)
            .putExtra(EXTRA_FINISH_TASK, finishTask)
    }
}

fun navigateToPrivacyWeb(activity: Activity) {
    Intent(
        Intent.ACTION_VIEW,
        UriGenerator.buildUri(activity, R.string.host_privacy)
    ).also {
        // Limits resolution of the VIEW intent to this app's own handlers.
        it.setPackage(activity.packageName)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(it)
    }
}
