/*
 * Runs the payment registration flow as one activity that hosts a single Compose frame.
 * Construction loads a native library, injects every screen view model and data source through the
 * payment registration injector, and subscribes to registration events, all before onCreate runs.
 * onCreate hands all injected screen view models to PaymentRegistrationFrame. Each event that
 * comes through the subscription is routed by handleEvent to a dialog, an intent, the biometric
 * prompt or finish. onStart and onStop bind and unbind the app-started service as a pair, and
 * onDestroy stops two view models, clears subscriptions and, on a real exit, clears the shared
 * registration data.
 */
package raldetec.digital.app.payment.registration

import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.view.WindowCompat
import com.google.accompanist.insets.ProvideWindowInsets
import com.torroro.card.core.CardSdk
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.app.data.biometric.BiometricPromptUseCase
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import de.raldetec.app.util.ViewUtils
import de.raldetec.app.util.setLightStatusBar
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.payment.PaymentRegistrationData
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.data.di.PaymentRegistrationInjector
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationFrame
import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationViewModel
import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingViewModel
import raldetec.digital.app.payment.registration.ui.checkdata.CheckDataScreenViewModel
import raldetec.digital.app.payment.registration.ui.common.biometricSetupErrorDialog
import raldetec.digital.app.payment.registration.ui.common.cancelRegistrationDialog
import raldetec.digital.app.payment.registration.ui.common.paymentRegistrationResetFailedDialog
import raldetec.digital.app.payment.registration.ui.common.smsErrorDialog
import raldetec.digital.app.payment.registration.ui.common.threeDSPendingDeletingPaymentDialog
import raldetec.digital.app.payment.registration.ui.common.verifyCCUnknownErrorDialog
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidationViewModel
import raldetec.digital.app.payment.registration.ui.editpaymentdata.EditPaymentViewModel
import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionViewModel
import raldetec.digital.app.payment.registration.ui.ibaninput.EwrIbanCountryViewModel
import raldetec.digital.app.payment.registration.ui.ibaninput.IbanInputScreenViewModel
import raldetec.digital.app.payment.registration.ui.intro.IntroScreenViewModel
import raldetec.digital.app.payment.registration.ui.overview.PaymentOverviewScreenViewModel
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionViewModel
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataViewModel
import raldetec.digital.app.payment.registration.ui.pin.PinScreenViewModel
import raldetec.digital.app.payment.registration.ui.pinconfirmation.PinConfirmationScreenViewModel
import raldetec.digital.app.payment.registration.ui.setupbiometricauth.SetupBiometricAuthScreenViewModel
import raldetec.digital.app.payment.registration.ui.smspending.SmsPendingViewModel
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.Theme
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class MainPaymentRegistrationActivity : AppCompatActivity() {

    /**
     * One connection object is created per activity instance, so the connection that onStop passes
     * to unbindService is the same one onStart bound.
     */
    val appStartedConnection: ServiceConnection = AppStartedServiceConnection()
    @Inject
    lateinit var bankAccountVerificationViewModel: BankAccountVerificationViewModel
    @Inject
    lateinit var bankTransferPendingViewModel: BankTransferPendingViewModel
    @Inject
    lateinit var biometricDataSource: BiometricDataSource
    @Inject
    lateinit var biometricPromptUseCase: BiometricPromptUseCase
    @Inject
    lateinit var cardSdk: CardSdk
    @Inject
    lateinit var checkDataScreenViewModel: CheckDataScreenViewModel
    /**
     * Holds the event subscription from init and the disposables returned by the blurred dialogs;
     * onDestroy clears them all together, and clear() still lets the container accept new entries
     * afterwards.
     */
    private val disposables = CompositeDisposable()
    @Inject
    lateinit var creditCardValidationViewModel: CreditCardValidationViewModel
    @Inject
    lateinit var creditCardViewModel: CreditCardViewModel
    @Inject
    lateinit var editPaymentViewModel: EditPaymentViewModel
    @Inject
    lateinit var eventDataSource: EventDataSource<RegistrationEvent>
    @Inject
    lateinit var ewrIbanCountryViewModel: EwrIbanCountryViewModel
    @Inject
    lateinit var explainPermissionViewModel: ExplainPermissionViewModel
    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource
    @Inject
    lateinit var ibanInputScreenViewModel: IbanInputScreenViewModel
    @Inject
    lateinit var introScreenViewModel: IntroScreenViewModel
    @Inject
    lateinit var overviewScreenViewModel: PaymentOverviewScreenViewModel
    @Inject
    lateinit var paymentPersonalDataViewModel: PersonalDataViewModel
    @Inject
    lateinit var paymentSelectionViewModel: PaymentSelectionViewModel
    @Inject
    lateinit var pinConfirmationScreenViewModel: PinConfirmationScreenViewModel
    @Inject
    lateinit var pinScreenViewModel: PinScreenViewModel
    /**
     * Shared registration data that outlives individual screens; onDestroy clears it only when the
     * activity is not being recreated.
     */
    @Inject
    lateinit var registrationData: PaymentRegistrationData
    @Inject
    lateinit var setupBiometricAuthScreenViewModel: SetupBiometricAuthScreenViewModel
    @Inject
    lateinit var smsPendingViewModel: SmsPendingViewModel
    @Inject
    lateinit var viewModel: MainPaymentRegistrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars; ProvideWindowInsets below passes the bar sizes
        // to the composables so they can pad themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setLightStatusBar()
        setContent {
            ProvideWindowInsets {
                Theme {
                    // All screen view models are injected into this activity and handed down, so
                    // each screen works on the instances this activity owns; onFinishActivity lets
                    // the Compose frame close the activity.
                    PaymentRegistrationFrame(
                        paymentSelectionViewModel = paymentSelectionViewModel,
                        personalDataViewModel = paymentPersonalDataViewModel,
                        introScreenViewModel = introScreenViewModel,
                        pinScreenViewModel = pinScreenViewModel,
                        creditCardViewModel = creditCardViewModel,
                        pinConfirmationScreenViewModel = pinConfirmationScreenViewModel,
                        ibanInputScreenViewModel = ibanInputScreenViewModel,
                        setupBiometricAuthScreenViewModel = setupBiometricAuthScreenViewModel,
                        checkDataScreenViewModel = checkDataScreenViewModel,
                        ewrIbanCountryViewModel = ewrIbanCountryViewModel,
                        explainPermissionViewModel = explainPermissionViewModel,
                        creditCardValidationViewModel = creditCardValidationViewModel,
                        smsPendingViewModel = smsPendingViewModel,
                        bankAccountVerificationViewModel = bankAccountVerificationViewModel,
                        onFinishActivity = ::finish,
                        editPaymentViewModel = editPaymentViewModel,
                        bankTransferPendingViewModel = bankTransferPendingViewModel,
                        overviewScreenViewModel = overviewScreenViewModel,
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bound on every start and unbound in onStop, so a binding exists only while the activity
        // is visible.
        bindAppStartService(appStartedConnection, AppStartedEventService::class.java)
    }

    override fun onStop() {
        // Unbinds before super.onStop, mirroring onStart, which binds after super.onStart.
        unbindService(appStartedConnection)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        creditCardViewModel.stop()
        setupBiometricAuthScreenViewModel.stop()
        disposables.clear()
        // isChangingConfigurations is true when the destroy is part of a recreation such as a
        // rotation, so the collected data is kept then and cleared only when the user really
        // leaves.
        if (!isChangingConfigurations) {
            registrationData.clear()
        }
    }

    /**
     * Dispatches each event from the subscription in init; plain objects are matched by equality,
     * while CallService and PendingRegistrationDeleted are matched by type because they carry data
     * used by their handlers.
     */
    private fun handleEvent(event: RegistrationEvent) {
        when (event) {
            RegistrationEvent.CancelDialog -> showCancelDialog()
            RegistrationEvent.VerifyCCUnknownErrorDialog -> showVerifyCcUnknownErrorDialog()
            RegistrationEvent.BiometricSetupDialog -> startBiometricSetup()
            RegistrationEvent.BiometricSetupErrorDialog -> showBiometricSetupErrorDialog()
            is RegistrationEvent.CallService -> startActivity(event.callIntent)
            RegistrationEvent.OpenSettings -> openAppSettings()
            RegistrationEvent.Finish -> finish()
            RegistrationEvent.DeregisterPaymentError -> showResetFailedDialog()
            RegistrationEvent.SmsError -> showSmsErrorDialog()
            is RegistrationEvent.PendingRegistrationDeleted -> showPendingDeletedDialog(event)
        }
    }

    /**
     * Order matters: the cancel page is tracked and the view model is told before finish starts
     * tearing the activity down.
     */
    private fun cancelRegistration() {
        viewModel.trackScreen(Page.PAYMENT_REGISTRATION_CANCELED)
        viewModel.onUserCanceledRegistration()
        finish()
    }

    /**
     * Used as the decline action of the cancel dialog, so declining leaves the registration where
     * it was.
     */
    private fun doNothing() = Unit

    /**
     * Shown without blur, and nothing is added to disposables.
     */
    private fun showBiometricSetupErrorDialog() {
        ViewUtils.showDialog(this, biometricSetupErrorDialog(this))
    }

    /**
     * The blur helper returns a disposable that is held in disposables, so it is released in
     * onDestroy if the dialog is still open.
     */
    private fun showCancelDialog() {
        BlurUtils.blurActivityForDialog(this, cancelRegistrationDialog(
            context = this,
            accept = ::cancelRegistration,
            decline = ::doNothing,
        )).addTo(disposables)
    }

    private fun showResetFailedDialog() {
        BlurUtils.blurActivityForDialog(this, paymentRegistrationResetFailedDialog(this)).addTo(disposables)
    }

    private fun showSmsErrorDialog() {
        BlurUtils.blurActivityForDialog(this, smsErrorDialog(this)).addTo(disposables)
    }

    private fun showVerifyCcUnknownErrorDialog() {
        ViewUtils.showDialog(this, verifyCCUnknownErrorDialog(this))
    }

    private fun openAppSettings() {
        // Opens the system details page for this app, built from a package: URI with this app's
        // package name, where the user can change its permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun startBiometricSetup() {
        // A cipher is required here: a null from createCipherForEncryption throws
        // NullPointerException before any prompt appears. The cipher is given to the prompt so
        // that a successful authentication returns it ready for encryption.
        val cipher = biometricDataSource.createCipherForEncryption()!!
        // BiometricPrompt needs a negative button text when device credentials are not allowed as
        // a fallback; the cancel label fills that role.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.PaymentRegistration_Biometric_Title))
            .setDescription(getString(R.string.PaymentRegistration_Biometric_Description))
            .setNegativeButtonText(getString(R.string.Button_Cancel))
            .build()

        biometricPromptUseCase.showPrompt(
            activity = this,
            promptInfo = promptInfo,
            cipher = cipher,
            authCallback = object : BiometricPromptUseCase.AuthCallback {
                // Only the cipher from the authenticated crypto object is passed on; if the result
                // carries no crypto object or no cipher, the view model gets neither a success nor
                // a failure call.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    result.cryptoObject?.cipher?.let { cipher ->
                        setupBiometricAuthScreenViewModel.onEncryptionCipherCreated(cipher)
                    }
                }

                // A rejected attempt leaves the prompt open for another try. A prompt error,
                // including the user pressing cancel, is reported as a failure.
                override fun onAuthenticationFailed() = Unit

                // The error code and message are ignored, so every kind of prompt error reaches
                // the view model through the same failure call.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    setupBiometricAuthScreenViewModel.onEncryptionCipherCreationFailed()
            }
        )
    }

    private fun showPendingDeletedDialog(event: RegistrationEvent.PendingRegistrationDeleted) {
        // The event's onUserAcknowledge callback is given to the dialog so the acknowledgement
        // goes back to whoever raised the event.
        BlurUtils.blurActivityForDialog(this, threeDSPendingDeletingPaymentDialog(this, event.onUserAcknowledge))
            .addTo(disposables)
    }

    /**
     * Runs during construction, before onCreate, so the injected fields onCreate uses are already
     * set; injection must also come before the subscription below, which reads eventDataSource.
     */
    init {
        // Loads the native library paymentRegKeys into the process before anything else in the
        // block runs.
        System.loadLibrary("paymentRegKeys")
        // The injector registered under this key is cast to PaymentRegistrationInjector; any other
        // type throws ClassCastException here.
        val injector = BaseApplication.getInjectorFor("PaymentRegistration") as PaymentRegistrationInjector
        // The injector is initialised with the application's data component and this activity
        // first, because paymentRegistrationComponent is read from it on the next line to fill the
        // @Inject fields.
        injector.init(BaseApplication.getDataComponent(), this)
        injector.paymentRegistrationComponent.inject(this)

        // Events are handled from construction onwards; this subscription is held in
        // disposables.
        eventDataSource.observeEvents().subscribeBy(
            onNext = ::handleEvent,
        ).addTo(disposables)
    }
}
