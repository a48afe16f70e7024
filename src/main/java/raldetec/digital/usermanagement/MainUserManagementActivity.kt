/*
 * Hosts the user-management Compose UI and turns error events from an injected event source into
 * blurred dialogs. Dependency injection runs in `init`, during construction, so every `lateinit`
 * field is filled before `onCreate` reads the view models. Start and stop work in pairs. `onStart`
 * binds the app-start service and subscribes to events. `onStop` releases the subscription and
 * dialog disposables and unbinds the service. Each event runs through `showEventDialog`, which
 * picks a dialog and shows it over a blurred activity.
 */
package raldetec.digital.usermanagement

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.accompanist.insets.ProvideWindowInsets
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.DataComponent
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import de.raldetec.app.util.setLightStatusBar
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.settings.SettingsDataSource
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.Theme
import raldetec.digital.usermanagement.data.UserManagementEvent
import raldetec.digital.usermanagement.di.UserManagementInjector
import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.UserManagementFrame
import raldetec.digital.usermanagement.ui.userManagementNavController
import raldetec.digital.usermanagement.ui.login.getAccountLockedErrorDialog
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import raldetec.digital.usermanagement.ui.newsletter.NewsletterViewModel
import raldetec.digital.usermanagement.ui.payback.PaybackScreenViewModel
import raldetec.digital.usermanagement.ui.profile.ProfileViewModel
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel
import raldetec.digital.usermanagement.ui.registration.getBlockedEmailRegistrationError
import raldetec.digital.usermanagement.ui.registration.getEmailInUseRegistrationError
import raldetec.digital.usermanagement.ui.registration.getGeneralRegistrationError
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationViewModel
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class MainUserManagementActivity : AppCompatActivity() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var registrationViewModel: RegistrationViewModel

    @Inject
    lateinit var mailVerificationViewModel: MailVerificationViewModel

    @Inject
    lateinit var smartShoppingLoginViewModel: SmartShoppingLoginViewModel

    @Inject
    lateinit var newsletterViewModel: NewsletterViewModel

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var paybackScreenViewModel: PaybackScreenViewModel

    /**
     * Emits the error events that `onStart` turns into dialogs; it drives no screen navigation
     * itself.
     */
    @Inject
    lateinit var userManagementEventDataSource: EventDataSource<UserManagementEvent>

    private var subscription: Disposable? = null

    /**
     * Holds both the event subscription and every blur-dialog disposable. `onStop` uses `clear`,
     * not `dispose`, so the same container can take new additions after the next `onStart`.
     */
    private val disposables = CompositeDisposable()

    private val appStartedConnection: ServiceConnection = AppStartedServiceConnection()

    /**
     * The injector must be initialised with the application data component before `inject` is
     * called. Doing both here, ahead of `onCreate`, keeps the view-model fields from being read
     * uninitialised.
     */
    init {
        val dataComponent: DataComponent = BaseApplication.getDataComponent()
        UserManagementInjector.init(dataComponent, this)
        UserManagementInjector.userManagementComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars. `ProvideWindowInsets` below supplies the inset
        // values the Compose UI needs to pad itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setLightStatusBar()
        setContent {
            ProvideWindowInsets {
                Theme {
                    // Closing the frame finishes the activity through the callback. The last
                    // argument is passed by position and fills the parameter after
                    // `paybackScreenViewModel`.
                    UserManagementFrame(
                        onFinishActivity = {
                            finish()
                        },
                        profileViewModel = profileViewModel,
                        regViewModel = registrationViewModel,
                        mailVerificationScreenViewModel = mailVerificationViewModel,
                        newsletterViewModel = newsletterViewModel,
                        paybackScreenViewModel = paybackScreenViewModel,
                        smartShoppingLoginViewModel
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Bound on every start and unbound in `onStop`, so the binding only lives while the
        // activity is visible.
        bindAppStartService(appStartedConnection, AppStartedEventService::class.java)

        // A fresh subscription is made on each start because `onStop` clears the previous one;
        // each emitted event opens one dialog.
        userManagementEventDataSource.observeEvents()
            .subscribeBy(
                onError = { logError(it) },
                onNext = { showEventDialog(this, it) }
            ).addTo(disposables)
    }

    override fun onStop() {
        subscription?.dispose()
        // Disposing here also drops any blur work still registered from open dialogs.
        // `unbindService` must match the bind made in `onStart`.
        disposables.clear()
        unbindService(appStartedConnection)
        super.onStop()
    }

    companion object {
        /**
         * Drives the shared navigation controller to the login destination; the email-in-use
         * dialog uses this as its action.
         */
        fun navigateToLogin() {
            userManagementNavController.onNavigate(UserManagement.NavDestination.Login)
        }

        /**
         * An error is only printed. Under Rx rules the stream then ends, so no more dialogs appear
         * until the next `onStart` subscribes again.
         */
        private fun logError(it: Throwable) {
            it.printStackTrace()
        }


        /**
         * Compares the event by equality against four known errors. Any other event value falls
         * through to the invalid-credentials dialog. Every blur disposable joins the activity's
         * container so `onStop` can release it.
         */
        private fun showEventDialog(activity: MainUserManagementActivity, event: UserManagementEvent) {
            when {
                event == UserManagementEvent.AccountLockedError -> {
                    BlurUtils.blurActivityForDialog(activity, getAccountLockedErrorDialog(activity))
                        .addTo(activity.disposables)
                }
                event == UserManagementEvent.RegistrationMailBlockedError -> {
                    BlurUtils.blurActivityForDialog(activity, getBlockedEmailRegistrationError(activity))
                        .addTo(activity.disposables)
                }
                event == UserManagementEvent.RegistrationMailInUseError -> {
                    // This dialog is the only one given a callback, which sends the user to the
                    // login screen.
                    BlurUtils.blurActivityForDialog(activity, getEmailInUseRegistrationError(activity) { navigateToLogin() })
                        .addTo(activity.disposables)
                }
                event == UserManagementEvent.RegistrationUnknownError -> {
                    BlurUtils.blurActivityForDialog(activity, getGeneralRegistrationError(activity))
                        .addTo(activity.disposables)
                }
                else -> {
                    BlurUtils.blurActivityForDialog(
                        activity,
                        getCredentialsInvalidErrorDialog(activity)
                    ).addTo(activity.disposables)
                }
            }
        }
    }

}
