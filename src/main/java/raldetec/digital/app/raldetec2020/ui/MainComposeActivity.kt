/*
 * Hosts the app's Compose navigation graph inside a single activity. onCreate injects the
 * activity's fields from the application's dc component. It then builds the view models inside
 * setContent and passes them, the activity itself and a finish callback to NavGraph, wrapped in
 * window insets and the app theme. An optional feedback topic and message come from the launching
 * intent's extras. While the activity is started, it stays bound to AppStartedEventService through
 * a connection owned by this instance.
 */
package raldetec.digital.app.raldetec2020.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import android.content.ServiceConnection
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.google.accompanist.insets.ProvideWindowInsets
import de.raldetec.app.data.payback.datasource.PaybackDataSourceFake
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import raldetec.digital.app.benefits.paybackpoints.PaybackPointViewModel
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.raldetec2020.ui.settings.SettingsScreenViewModel
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouModelFactory
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentViewModel
import raldetec.digital.theme.Theme
import javax.inject.Inject

class MainComposeActivity: AppCompatActivity() {

    @Inject lateinit var feedbackThankYouViewModelFactory: FeedbackThankYouModelFactory
    @Inject lateinit var settingsScreenViewModel: SettingsScreenViewModel
    private val serviceConnection: ServiceConnection = AppStartedServiceConnection()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dcComponent = Raldetec2020Application.dcComponentRaldetec2020
        // Must run before setContent, since the composition reads the lateinit injected fields and
        // would throw if they were unset.
        dcComponent.inject(this)

        setContent {
            ProvideWindowInsets {
                Theme {
                    // Built inside the composable with remember, so recompositions of this
                    // block reuse the same instances.
                    val privacyConsentViewModel = remember {
                        PrivacyConsentViewModel(
                            dcComponent.providePrivacyConsentDataSource()
                        )
                    }
                    val paybackPointViewModel = remember {
                        PaybackPointViewModel(
                            paybackDataSource = PaybackDataSourceFake(),
                            userDataSource = dcComponent.provideUserDataSource()
                        )
                    }

                    // With no extras both values are null, and each missing string becomes an
                    // empty string for the factory below.
                    val topicAndMessage = intent.extras
                        ?.let {
                            it.getString("ARG_TOPIC") to it.getString("ARG_MESSAGE")
                        }
                        ?: (null to null)
                    // remember has no keys, so the view model keeps the topic and message read at
                    // first composition even if later recompositions read different extras.
                    val viewModelFeedback = remember {
                        feedbackThankYouViewModelFactory.create(
                            topic = topicAndMessage.first ?: "",
                            message = topicAndMessage.second ?: ""
                        )
                    }

                    NavGraph(
                        viewModelFeedback,
                        privacyConsentViewModel,
                        this,
                        settingsScreenViewModel = settingsScreenViewModel,
                        paybackPointViewModel = paybackPointViewModel,
                        onFinishActivity = { finish() }
                    )
                }

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop, so the binding lasts only while the activity is
        // started.
        bindAppStartService(serviceConnection, AppStartedEventService::class.java)
    }

    override fun onStop() {
        unbindService(serviceConnection)
        super.onStop()
    }

}
