/*
 * Carries out navigation requests for the main screens by mapping each Destination to an action on
 * the given activity. That action is starting another activity or intent, opening the licence
 * screen, finishing, or navigating the NavHostController to a built URI. Profile, settings,
 * privacy, feedback and payback URIs and paths are read from the activity once at construction and
 * exposed for callers. The toolbar navigation icon goes through the same handler as Close, so it
 * finishes the activity.
 */
package raldetec.digital.app.raldetec2020.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.navigateToActivity
import com.mikepenz.aboutlibraries.LibsBuilder
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator
import raldetec.digital.app.compose.navigation.CommonDestination
import raldetec.digital.app.compose.navigation.DestinationNavController
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity

class Raldetec2020NavController(
    private val activity: Activity,
    override val navController: NavHostController,
    override val onFinishActivity: (() -> Unit)
) :
    DestinationNavController<Destination> {

    /**
     * Starts empty, and nothing in this class updates it, because onCurrentScreenChanged ignores
     * its argument.
     */
    override val currentScreen: MutableState<String> = mutableStateOf("")
    val profileUri = UriDestination.Profile(activity).profileUri
    val profilePath = activity.getString(R.string.path_profile)
    val settingsUri = UriDestination.Settings(activity).uri
    val settingsPath = activity.getString(R.string.path_settings)
    val privacyConsentUri = UriDestination.Privacy(activity).privacyUri
    val privacyConsentPath = activity.getString(R.string.path_privacy_consent)
    val feedbackThankYouUri = UriDestination.Feedback(activity).thankYouUri
    val feedbackThankYouPath = activity.getString(R.string.path_feedback_thank_you)
    val paybackLinkedPath = activity.getString(R.string.path_payback_linked)
    private val packageName = activity.packageName

    override fun onCurrentScreenChanged(nextScreen: NavDestination) {}

    override fun onNavigate(destination: Destination) {
        // Chaining toUnit makes the when an expression, so the compiler requires a branch for
        // every Destination subtype.
        when (destination) {
            Destination.PlayStore -> activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.Link_AppStoreLinkApp))
                )
            )
            Destination.OpenSource -> LibsBuilder()
                .withShowLoadingProgress(true)
                .withActivityTitle(activity.getString(R.string.Settings_OpenSourceLicences))
                .withFields(R.string::class.java.fields)
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .start(activity)
            Destination.PrivacyConsent -> activity.startActivity(PrivacyConsentActivity.getStartIntent(activity))
            Destination.Close -> {
                activity.finish()
            }
            // The reset-success screen is still started after finish, since finish only schedules
            // the activity's removal.
            Destination.Reset -> {
                activity.finish()
                openResetSuccess(activity)
            }
            // Builds the target URI from the host_deutschland_card string resource and hands it to
            // navigateToActivity on the NavHostController.
            Destination.DC -> {
                val uri =
                    UriGenerator.buildUriWithIds(activity, R.string.host_deutschland_card)
                navController.navigateToActivity(uri)
            }
            Destination.ChangeData -> openChangeData(activity)
            Destination.Close -> activity.finish()
            is Destination.PaymentReg -> {
                activity.startActivity(PaymentRegistrationNavController.getStartIntentByStatus(activity, destination.paymentStatus))
            }
            // Passes the package name captured at construction to
            // CommonDestination.goToAppSettings.
            Destination.AppSetting -> CommonDestination.goToAppSettings(packageName, activity)
        }.toUnit()
    }

    override fun onNavigationIconClicked() = onNavigate(Destination.Close)
}
