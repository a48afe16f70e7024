/*
 * Checks a typed or biometrically read payment PIN, then moves the screen on to payment, biometric
 * setup, an error or a lock. validatePin picks a path by encryptBiometricMode: in JUST_ENCRYPT it
 * only checks the PIN, otherwise it logs in for shopId. Each result lands on the main thread in
 * onLoginResult, handleValidationError or the encryption step. pendingPin and pendingLogin carry a
 * checked PIN and its login to the biometric callbacks and the setup answers, which finish the
 * flow. init must run before any other call, since it fills every injected field; shutdown
 * disposes all running requests.
 */
package de.raldetec.app.ui.payment.pay.pin

import androidx.biometric.BiometricPrompt
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.biometric.BiometricAuthAlertState
import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.app.data.biometric.BiometricPromptUseCase
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.PinValidationException
import de.raldetec.data.rest.UserBlockedException
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.data.LockReason
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.util.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.inject.Inject

/**
 * Checks the payment PIN for the shop [shopId]. In [PinContract.BiometricMode.JUST_ENCRYPT] the PIN
 * is only checked and then stored for biometric login; otherwise a payment login is made with it.
 * A stored PIN is read back through the biometric prompt and checked the same way.
 */
class PinPresenter(
    private val view: PinContract.View,
    private val shopId: Int,
    biometricMode: PinContract.BiometricMode
) : PinContract.Presenter {

    /**
     * Filled only by the inject call in init; reading any of these lateinit fields before it
     * throws.
     */
    @Inject lateinit var paymentDataSource: PaymentDataSource
    @Inject lateinit var favoriteShopManager: FavoriteShopManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var errorDataSource: ErrorDataSource
    @Inject lateinit var biometricDataSource: BiometricDataSource
    @Inject lateinit var preferencesDataSource: GlobalPreferencesDataSource
    @Inject lateinit var genussPreferencesDataSource: GenussPreferencesDataSource

    /**
     * Holds every request and encryption started here, so shutdown can drop them together.
     */
    override val compositeDisposable = CompositeDisposable()

    /**
     * Set from the constructor and switched to ENCRYPT_AND_GO_TO_CHECKOUT when the user accepts
     * setup after entering a PIN; validatePin, onLoginResult, onPinEncrypted and
     * onUserCancelsBiometricAuthRegistration all branch on it.
     */
    override var encryptBiometricMode: PinContract.BiometricMode = biometricMode

    /** The PIN and the login waiting for the biometric setup to finish. */
    private var pendingPin: String? = null
    /**
     * Set only after a valid login, so it stays null in JUST_ENCRYPT, where onPinEncrypted then
     * shows the finished screen instead of the payment.
     */
    private var pendingLogin: PaymentLogin? = null

    override fun init() {
        // Must come first: every check below reads the injected biometricDataSource.
        BaseApplication.getDataComponent().inject(this)

        // In JUST_ENCRYPT no stored PIN is read, so no hint and no prompt are shown.
        if (encryptBiometricMode == PinContract.BiometricMode.JUST_ENCRYPT) {
            view.showBiometricHint(false, false)
            return
        }
        if (!biometricDataSource.supportsBiometricPrompt()) {
            view.showBiometricHint(false, false)
            return
        }
        // With a stored PIN the decryption prompt opens at once; otherwise only the hint shows,
        // with its tooltip while the alert state is SHOULD_SHOW.
        if (biometricDataSource.isBiometricPinEnabled()) {
            view.showBiometricHint(true, false)
            openDecryptionPrompt()
        } else {
            val showTooltip = biometricDataSource.getBiometricAuthAlertState() == BiometricAuthAlertState.SHOULD_SHOW
            view.showBiometricHint(true, showTooltip)
        }
    }

    override fun shutdown() {
        // clear disposes the running subscriptions but keeps the container usable, so requests
        // started later are still tracked; each doFinally here also runs on this disposal and
        // resets the loading state.
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    override fun onBiometricButtonClicked() {
        // Without a stored PIN there is nothing to decrypt, so the setup info is shown instead.
        if (biometricDataSource.isBiometricPinEnabled()) {
            openDecryptionPrompt()
        } else {
            view.showBiometricSetupInfo()
        }
    }

    /**
     * fromBiometric is true only for a PIN from the decryption prompt; it decides how a failure is
     * reported.
     */
    override fun validatePin(pin: String, fromBiometric: Boolean) {
        if (encryptBiometricMode == PinContract.BiometricMode.JUST_ENCRYPT) {
            checkPinForEncryption(pin)
        } else {
            loginWithPin(pin, fromBiometric)
        }
    }

    /** Only checks the PIN, then asks for the biometric prompt that stores it. */
    private fun checkPinForEncryption(pin: String) {
        view.setIsLoading(true)
        // Success only keeps the PIN as pending and opens the encryption prompt; nothing is stored
        // until the encryption callback succeeds.
        paymentDataSource.checkPaymentPin(pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setIsLoading(false) }
            .subscribe({
                pendingPin = pin
                openEncryptionPrompt()
            }, { error -> handleValidationError(error, false) })
            .addTo(compositeDisposable)
    }

    private fun loginWithPin(pin: String, fromBiometric: Boolean) {
        view.setIsLoading(true)
        // doFinally runs after the success or error handler, so loading ends after the next screen
        // or error has been chosen.
        paymentDataSource.loginPayment(shopId, pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setIsLoading(false) }
            .subscribe({ login -> onLoginResult(login, pin, fromBiometric) }, { error -> handleValidationError(error, fromBiometric) })
            .addTo(compositeDisposable)
    }

    private fun onLoginResult(login: PaymentLogin, pin: String, fromBiometric: Boolean) {
        // An invalid login is a failed check that still returned a result: a typed PIN shows the
        // retries left from the server, while a stored PIN is dropped.
        if (!login.valid) {
            if (fromBiometric) {
                // The stored PIN is outdated (changed elsewhere): it is dropped.
                biometricDataSource.deleteBiometricPin()
                view.showGeneralError(PinContract.ErrorType.BIOMETRIC_DECRYPT_ERROR)
            } else {
                view.showValidationError(login.retries)
            }
            return
        }
        // Kept for whichever step follows: the encryption prompt, the setup question or its
        // answers.
        pendingPin = pin
        pendingLogin = login
        when {
            // The first matching branch wins, so in ENCRYPT_AND_GO_TO_CHECKOUT the prompt opens
            // even for a PIN read biometrically. Setup is offered only after a typed PIN, on a
            // device with the prompt, with no stored PIN and while the alert state is SHOULD_SHOW;
            // every other case goes straight to payment.
            encryptBiometricMode == PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT -> openEncryptionPrompt()
            !fromBiometric && biometricDataSource.supportsBiometricPrompt() &&
                !biometricDataSource.isBiometricPinEnabled() &&
                biometricDataSource.getBiometricAuthAlertState() == BiometricAuthAlertState.SHOULD_SHOW ->
                view.askUserForBiometricSetup()
            else -> view.showPayment(shopId, login, pin, false)
        }
    }

    private fun handleValidationError(error: Throwable, fromBiometric: Boolean) {
        // The input is cleared on every error, before the case is picked.
        view.clearPinInput()
        when {
            // Retries left are counted from MAX_TRIES: a failureCount of 1 shows 2, and a
            // failureCount of 3 shows 0.
            error is PinValidationException -> view.showValidationError(MAX_TRIES - error.failureCount)
            error is UserBlockedException -> view.showAccountLocked(LockReason.ACCOUNT)
            // Only the PAYMENT_LOCKED type counts as a lock; other authentication errors fall to
            // the last branch.
            error is AuthenticationException && error.errorType == AuthenticationException.ErrorType.PAYMENT_LOCKED ->
                view.showAccountLocked(LockReason.PIN_VALIDATION)
            error is NetworkException -> view.showGeneralError(PinContract.ErrorType.NETWORK_ERROR)
            else -> {
                LogUtil.logError(PinPresenter::class, "PIN validation failed", error)
                // Unknown errors are logged; for a biometric PIN they show the decrypt error, for
                // a typed one they go to the shared error handling.
                if (fromBiometric) {
                    view.showGeneralError(PinContract.ErrorType.BIOMETRIC_DECRYPT_ERROR)
                } else {
                    errorDataSource.errorOccurred(error)
                }
            }
        }
    }

    override fun refreshPaymentStatus() {
        view.setIsLoading(true)
        // A locked status wins over one that allows registering again; otherwise the input is only
        // cleared for another try.
        paymentDataSource.paymentStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setIsLoading(false) }
            .subscribe({ status ->
                when {
                    status.islocked() -> view.showAccountLocked(LockReason.PIN_VALIDATION)
                    status.canRegister() -> view.showPaymentReset()
                    else -> view.clearPinInput()
                }
            }, { error -> errorDataSource.errorOccurred(error) })
            .addTo(compositeDisposable)
    }

    private fun openEncryptionPrompt() {
        // A null cipher means no encryption key could be prepared, so no prompt opens.
        val cipher = biometricDataSource.createCipherForEncryption()
        if (cipher == null) {
            view.showFingerprintEncryptError()
        } else {
            view.openEncryptionBiometricPrompt(cipher)
        }
    }

    private fun openDecryptionPrompt() {
        val cipher = biometricDataSource.createCipherForDecryption()
        if (cipher == null) {
            // The key was invalidated (for example by new fingerprints): the stored PIN is lost.
            biometricDataSource.deleteBiometricPin()
            view.showGeneralError(PinContract.ErrorType.BIOMETRIC_FINGERPRINT_INVALIDATED)
        } else {
            view.openDecryptionBiometricPrompt(cipher)
        }
    }

    /**
     * Handles the prompt that stores pendingPin; a cancel ends the registration as if the user had
     * declined it.
     */
    override val encryptAuthenticationCallback = object : BiometricPromptUseCase.AuthCallback {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            if (isCancel(errorCode)) {
                onUserCancelsBiometricAuthRegistration()
            } else {
                view.showFingerprintEncryptError(errString.toString())
            }
        }

        // A single unrecognised biometric does not end the prompt, so nothing is done here.
        override fun onAuthenticationFailed() = Unit

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            val cipher: Cipher? = result.cryptoObject?.cipher
            val pin = pendingPin
            // Both are needed: the cipher unlocked by the prompt and a PIN checked before it.
            if (cipher == null || pin == null) {
                view.showFingerprintEncryptError()
                return
            }
            biometricDataSource.encryptPin(cipher, pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPinEncrypted(pin) }, { error ->
                    if (error is IllegalBlockSizeException) {
                        // A block size failure from encryptPin gets its own error type; every
                        // other error shows its message.
                        view.showGeneralError(PinContract.ErrorType.BIOMETRIC_ENCRYPT_BLOCKSIZE_EXCEPTION)
                    } else {
                        view.showFingerprintEncryptError(error.message)
                    }
                })
                .addTo(compositeDisposable)
        }
    }

    private fun onPinEncrypted(pin: String) {
        // Runs only after encryptPin succeeded, so the activation is tracked only once a PIN is
        // actually stored.
        view.onEncryptionSuccess()
        analyticsManager.trackScreen(Page.FINGERPRINT_ACTIVATED)
        val login = pendingLogin
        // This is the only place payment is shown with true as the last argument, after a new PIN
        // was stored; without a pending login the flow ends on the finished screen.
        if (encryptBiometricMode == PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT && login != null) {
            view.showPayment(shopId, login, pin, true)
        } else {
            view.showEncryptionFinished(true)
        }
    }

    /**
     * Handles the prompt that reads the stored PIN back.
     */
    override val decryptAuthenticationCallback = object : BiometricPromptUseCase.AuthCallback {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // A cancelled prompt leaves the PIN pad for typing the PIN.
            if (!isCancel(errorCode)) {
                view.showFingerprintDecryptError(errString.toString())
            }
        }

        override fun onAuthenticationFailed() = Unit

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            val cipher: Cipher? = result.cryptoObject?.cipher
            if (cipher == null) {
                view.showFingerprintDecryptError()
                return
            }
            biometricDataSource.decryptPin(cipher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pin ->
                    view.onDecryptionSuccess()
                    // The decrypted PIN takes the same path as a typed one, with fromBiometric
                    // true so that failures drop or report the stored PIN.
                    validatePin(pin, true)
                }, { error -> view.showFingerprintDecryptError(error.message) })
                .addTo(compositeDisposable)
        }
    }

    override fun onUserCancelsBiometricAuthRegistration() {
        val login = pendingLogin
        val pin = pendingPin
        // In ENCRYPT_AND_GO_TO_CHECKOUT with a valid login the user still pays, just without
        // storing the PIN; in JUST_ENCRYPT the screen closes; in any other mode nothing happens.
        if (encryptBiometricMode == PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT && login != null && pin != null) {
            view.showPayment(shopId, login, pin, false)
        } else if (encryptBiometricMode == PinContract.BiometricMode.JUST_ENCRYPT) {
            view.finish()
        }
    }

    override fun onUserAcceptedBiometricSetupAfterPinEntry() {
        // The mode switch makes onPinEncrypted and a cancel both lead on to payment with
        // pendingLogin.
        encryptBiometricMode = PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT
        openEncryptionPrompt()
    }

    override fun onUserDeniedBiometricSetupAfterPinEntry() {
        // Both setup offers only appear while the alert state is SHOULD_SHOW, so this stops them;
        // the login already made then goes on to payment.
        biometricDataSource.setBiometricAuthAlertState(BiometricAuthAlertState.NEVER_SHOW)
        val login = pendingLogin
        val pin = pendingPin
        if (login != null && pin != null) {
            view.showPayment(shopId, login, pin, false)
        }
    }

    /**
     * These three codes count as the user backing out; any other error code is shown as an error.
     */
    private fun isCancel(errorCode: Int) =
        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
            errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
            errorCode == BiometricPrompt.ERROR_CANCELED

    /**
     * MAX_TRIES is used only to turn a PinValidationException's failure count into retries left.
     */
    companion object {
        /** Wrong PINs allowed before the payment is locked. */
        const val MAX_TRIES = 3
    }
}
