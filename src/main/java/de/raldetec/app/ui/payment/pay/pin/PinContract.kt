package de.raldetec.app.ui.payment.pay.pin

import androidx.annotation.StringRes
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.data.biometric.BiometricPromptUseCase
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.payment.data.LockReason
import de.raldetec.payment.data.PaymentLogin
import javax.crypto.Cipher

/**
 * The payment PIN entry: the PIN is checked with the payment backend and, when the user wants
 * it, stored for biometric login (encrypted with a key that only a biometric prompt unlocks).
 */
interface PinContract {

    /** What the screen was opened for, and what follows a valid PIN. */
    enum class BiometricMode {
        /** Store the PIN for biometric login, then close. */
        JUST_ENCRYPT,
        /** Log in for paying. */
        JUST_LOGIN,
        /** Store the PIN for biometric login, then go on to paying. */
        ENCRYPT_AND_GO_TO_CHECKOUT
    }

    enum class ErrorType {
        NETWORK_ERROR,
        BIOMETRIC_ENCRYPT_BLOCKSIZE_EXCEPTION,
        BIOMETRIC_FINGERPRINT_INVALIDATED,
        BIOMETRIC_DECRYPT_ERROR
    }

    interface View : MvPLoadingView {
        fun finish()

        /** Hands the valid login back to the caller, which goes on to paying. */
        fun showPayment(shopId: Int, login: PaymentLogin, pin: String, biometricSetupWasCompleted: Boolean)

        fun showBiometricHint(show: Boolean, showTooltip: Boolean)

        fun showBiometricSetupInfo()

        fun askUserForBiometricSetup()

        fun showFingerprintInfoDialog(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            additionalMsg: String = "",
            finishActivity: Boolean = true,
            goToCheckout: Boolean = false
        )

        fun showEncryptionFinished(success: Boolean)

        fun showFingerprintEncryptError(nullableErrorStr: String? = null)

        fun showFingerprintDecryptError(nullableErrorStr: String? = null)

        fun openEncryptionBiometricPrompt(cipher: Cipher)

        fun onEncryptionSuccess()

        fun openDecryptionBiometricPrompt(cipher: Cipher)

        fun onDecryptionSuccess()

        fun clearPinInput()

        fun showGeneralError(type: ErrorType)

        fun showAccountLocked(lockReason: LockReason)

        /** A wrong PIN; no tries left (0) means the payment status must be read again. */
        fun showValidationError(remainingTries: Int)

        /** The payment account was reset (the PIN is gone); the user must register again. */
        fun showPaymentReset()
    }

    interface Presenter : MvPPresenter, ScreenTrackingPresenter {
        /** The mode the next biometric encryption runs in. */
        var encryptBiometricMode: BiometricMode

        val encryptAuthenticationCallback: BiometricPromptUseCase.AuthCallback

        val decryptAuthenticationCallback: BiometricPromptUseCase.AuthCallback

        /** Checks [pin]; [fromBiometric] tells that it was read from the biometric store. */
        fun validatePin(pin: String, fromBiometric: Boolean)

        fun refreshPaymentStatus()

        fun onBiometricButtonClicked()

        fun onUserCancelsBiometricAuthRegistration()

        fun onUserAcceptedBiometricSetupAfterPinEntry()

        fun onUserDeniedBiometricSetupAfterPinEntry()
    }
}
