/*
 * Runs the PIN entry screen of the payment flow: the fragment takes digits from a numeric pad,
 * hands the finished PIN to a presenter and turns the presenter's callbacks into dialogs,
 * snackbars, biometric prompts and the activity result. The hosting activity's intent decides the
 * biometric mode and the calling page in onCreate. The presenter is built there, before any view
 * exists, and presenter.init runs only after onViewCreated has wired every pad listener. A
 * successful check ends in showPayment, which returns the login and PIN to the caller and finishes
 * the activity. Most error paths end in closeView.
 */
package de.raldetec.app.ui.payment.pay.pin

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment

import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.biometric.BiometricPromptUseCase
import de.raldetec.app.data.shop.util.ShopUtil
import de.raldetec.app.databinding.FragmentPinBinding
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.checkout.PinView
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.ui.payment.pay.NumPadPinView
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.ui.widget.ToolTipPopup
import de.raldetec.app.util.BiometricUtil
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.payment.data.LockReason
import de.raldetec.payment.data.PaymentLogin

import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.inject.Inject

open class PinFragment : BaseFragment(), PinContract.View, PinView.OnPinInputCompletedListener, NumPadPinView.OnForgotPinClickedListener {

    companion object {
        const val ARG_ENCRYPT_BIOMETRIC = "ARG_ENCRYPT_BIOMETRIC"
        /**
         * Milliseconds, used twice: as the stagger between the loading animations of neighbouring
         * PIN indicators and as the pause before the whole wave restarts.
         */
        const val PERIOD = 300
        const val DIALOG_LOCKED_ACCOUNT = "locked_account"

        /** number of pin numbers (indicators) to show */
        const val PIN_NUMBERS = 4
        const val CALLING_PAGE_CHECKOUT = "Checkout"
        const val CALLING_PAGE_PROFIL = "Profil"
        const val ARG_CALLING_PAGE = "ARG_CALLING_PAGE"

        /**
         * Result extra keys for the intent that showPayment hands back to the calling activity.
         */
        const val RESULT_EXTRA_PIN_VALIDATION: String = "EXTRA_VALIDATION"
        const val RESULT_EXTRA_PIN: String = "EXTRA_ID"
        const val RESULT_EXTRA_DEEPLINK: String = "deeplink"
        const val SHOP_ID: String = "shopId"
        const val RESULT_BIOMETRIC_SETUP_WAS_COMPLETED: String = "RESULT_BIOMETRIC_SETUP_WAS_COMPLETED"

    }

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var biometricPromptUseCase: BiometricPromptUseCase

    /**
     * Assigned in onCreate through createPresenter, so it exists before onCreateView and
     * onViewCreated touch it.
     */
    lateinit var presenter: PinContract.Presenter

    lateinit var binding: FragmentPinBinding

    private var numPadView: NumPadPinView? = null

    private var pinDisposable: Disposable? = null

    /**
     * Filled only while setIsLoading(true) is in effect. setIsLoading(false) stops and empties it,
     * and restartIndicatorAnimations reads it to learn whether the wave has finished.
     */
    private val animators: ArrayList<Animator> = ArrayList(PIN_NUMBERS)

    /**
     * True when the caller asked for the PIN to be encrypted for biometric login rather than just
     * checked. It also decides whether the block-size error closes the screen.
     */
    private var encryptBiometric: Boolean = false

    private var pinErrorView: View? = null

    /** Saves an error message that can be revealed when the user clicks the error label. */
    private var pendingErrorMessage: String = ""

    /** Page that opened the pin input, used for screen tracking.
     * Should be set using the [ARG_CALLING_PAGE] argument. Defaults to checkout. */
    private var callingPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything below that uses settingsDataSource or
        // biometricPromptUseCase.
        BaseApplication.getDataComponent().inject(this)
        // activity can be launched if user wants to encrypt a pin (from profile eg.) or wants to check existing pin
        // if we want to encrypt pin afterwards
        encryptBiometric = requireActivity().intent.getBooleanExtra(ARG_ENCRYPT_BIOMETRIC, false)
        // Any calling page other than the profile is tracked as the payment PIN page in onResume.
        callingPage = requireActivity().intent.getStringExtra(ARG_CALLING_PAGE) ?: CALLING_PAGE_CHECKOUT
        createPresenter(if (encryptBiometric) PinContract.BiometricMode.JUST_ENCRYPT else PinContract.BiometricMode.JUST_LOGIN)
    }

    /**
     * Open so subclasses can supply another presenter. The shop id comes from the activity's data
     * URI. When that URI is absent, the URI is built from the string resource whose id sits in the
     * RESULT_EXTRA_DEEPLINK int extra, formatted with the SHOP_ID extra, and ShopUtil then reads
     * the shop id from it.
     */
    open fun createPresenter(biometricMode: PinContract.BiometricMode) {
        val activityIntent = requireActivity().intent
        var data = activityIntent.data
        if (data == null) {
            data = Uri.parse(getString(activityIntent.getIntExtra(RESULT_EXTRA_DEEPLINK, 0),
                    activityIntent.getStringExtra(SHOP_ID)))
        }
        val shopId = ShopUtil.getShopId(data)
        presenter = PinPresenter(this, shopId, biometricMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPinBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this::onCloseClicked)
        // The pad is found by id and kept nullable, so every later pad call uses a safe call.
        numPadView = view.findViewById(R.id.num_pad)
        numPadView?.onPinInputCompletedListener = this
        numPadView?.setOnForgotPinClickedListener(this)
        // The forgot-PIN entry starts hidden. Only the pad's own code can show it.
        numPadView?.setPaymentForgotPinVisible(false)
        numPadView?.onBiometricAuthHintAction = { presenter.onBiometricButtonClicked() }
        pinErrorView = numPadView?.pinErrorView
        pinErrorView?.setOnClickListener(this::onPinErrorClicked)
        // Called last so that any view callback the presenter fires at once finds the listeners
        // and pinErrorView already set.
        presenter.init()
    }

    override fun onStart() {
        super.onStart()
        // clears the entered pin
        numPadView?.clearPin()
    }

    override fun onResume() {
        super.onResume()
        if (callingPage == CALLING_PAGE_PROFIL) {
            presenter.trackScreen(Page.PROFILE_TOUCH_ID)
        } else {
            presenter.trackScreen(Page.PAYMENT_PIN)
        }
    }

    /**
     * Turns input off while a check runs and starts a staggered pulse over the PIN indicators.
     * Indicator i waits i * PERIOD ms, so with four indicators the starts fall at 0, 300, 600 and
     * 900 ms. Turning loading off strips the listeners first, so end() cannot schedule a restart,
     * then shows each animation's end values and empties the list.
     */
    override fun setIsLoading(isLoading: Boolean) {
        numPadView?.isEnabled = !isLoading
        if (isLoading) {
            for (i in 0 until PIN_NUMBERS) {
                val pinIndicator = AnimatorInflater.loadAnimator(context, R.animator.run)
                pinIndicator.setTarget(numPadView?.getPinIndicator(i))
                pinIndicator.startDelay = (i * PERIOD).toLong()
                pinIndicator.start()
                // The listener is attached after start(). It only reacts to onAnimationEnd, which
                // cannot fire synchronously here while a start delay is pending.
                pinIndicator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The restart is posted through the fragment's view, so nothing is
                        // scheduled once the view is gone. The delay keeps a PERIOD-long pause
                        // between waves.
                        pinIndicator.let { animation -> view?.postDelayed({ restartIndicatorAnimations(animation) }, PERIOD.toLong()) }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                animators.add(pinIndicator)
            }
        } else {
            for (animator in animators) {
                animator.removeAllListeners()
                animator.end()
                animator.setupEndValues()
            }
            animators.clear()
        }
    }

    // Restarts all indicator animations once no other one than the passed animation is still running
    private fun restartIndicatorAnimations(animation: Animator) {
        var allFinished = true
        for (a in animators) {
            // The animator that just ended is skipped by identity because its own end callback is
            // what triggered this check.
            if (a.isRunning && a !== animation) allFinished = false
        }
        if (allFinished) {
            for (a in animators) {
                // start() reuses each animator's stored startDelay, so the restarted wave keeps
                // the same 0/300/600/900 ms stagger.
                a.start()
            }
        }
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * The deeplink extra is always the literal string "deeplink" here, not a URI. The login object
     * and the PIN travel back in the RESULT_OK intent before the activity closes.
     */
    override fun showPayment(shopId: Int, login: PaymentLogin, pin: String, biometricSetupWasCompleted: Boolean) {
        val activity = activity
        activity?.apply {
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_EXTRA_PIN_VALIDATION, login)
            resultIntent.putExtra(RESULT_EXTRA_PIN, pin)
            resultIntent.putExtra(RESULT_EXTRA_DEEPLINK, "deeplink")
            resultIntent.putExtra(RESULT_BIOMETRIC_SETUP_WAS_COMPLETED, biometricSetupWasCompleted)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun showBiometricHint(show: Boolean, showTooltip: Boolean) {
        numPadView?.showBiometricHint(show)
        if (showTooltip) {
            // Posted to the pad's message queue so the tooltip is placed after the pad has been
            // laid out and the fingerprint view has a position.
            numPadView?.post { showBiometricTooltip() }
        }
    }

    private fun showBiometricTooltip() {
        activity?.let {
            val toolTipWindow = ToolTipPopup(it)
            toolTipWindow.width = resources.getDimensionPixelOffset(R.dimen.twentytwo_and_half_grid_unit)
            // Without a fingerprint view the tooltip is sized but never shown.
            numPadView?.fingerprintView?.let { view ->
                val message = getString(R.string.EnterPin_Hint_BiometricAuth)
                toolTipWindow.showToolTip(view, message, false)
            }
            toolTipWindow.setTextGravity(Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Accepting leads to showEnterPinSnackbar, which switches the presenter to
     * encrypt-and-go-to-checkout mode. Declining only closes the dialog and leaves the mode
     * unchanged.
     */
    override fun showBiometricSetupInfo() {
        val dialog: DialogFragment = Theme2020CommonDialogFragment.Builder() // ktlint-disable no-multi-spaces
                .setTitle(getString(R.string.BiometricAuthenticationAlert_Title))
                .setMessage(getString(R.string.BiometricAuthenticationAlert_Message))
                .addAccept(getString(R.string.BiometricAuthenticationAlert_AcceptButton)) {dialog, id:Int, isOkClicked:Boolean -> showEnterPinSnackbar(dialog,id,isOkClicked)}
                .addDecline(getString(R.string.BiometricAuthenticationAlert_CancelButton)) {dialog, id:Int, isOkClicked:Boolean -> dismissDialog(dialog,id,isOkClicked)}
                .build()
        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
    }

    /**
     * Same texts as showBiometricSetupInfo, but both buttons report the choice to the presenter
     * after the PIN has been entered.
     */
    override fun askUserForBiometricSetup() {
        val dialog: DialogFragment = Theme2020CommonDialogFragment.Builder() // ktlint-disable no-multi-spaces
                .setTitle(getString(R.string.BiometricAuthenticationAlert_Title))
                .setMessage(getString(R.string.BiometricAuthenticationAlert_Message))
                .addAccept(getString(R.string.BiometricAuthenticationAlert_AcceptButton)) {dialog, id:Int, isOkClicked:Boolean -> acceptBiometricSetup(dialog,id,isOkClicked)}
                .addDecline(getString(R.string.BiometricAuthenticationAlert_CancelButton)) {dialog, id:Int, isOkClicked:Boolean -> declineBiometricSetup(dialog,id,isOkClicked)}
                .build()
        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
    }

    override fun showFingerprintInfoDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, additionalMsg: String, finishActivity: Boolean, goToCheckout: Boolean) {
        // Building the dialog needs an attached fragment and its activity, so a late presenter
        // callback after detach is ignored.
        val isDialogCreationPossible = isAdded && !this.isDetached
        if (!isDialogCreationPossible) return
        // The extra text goes on its own line. For example, a message "Setup failed" with
        // additionalMsg "Key invalid" shows two lines. An empty additionalMsg adds nothing.
        val message = requireActivity().getString(messageResId) + if (additionalMsg.isNotEmpty()) "\n".plus(additionalMsg) else ""
        // In the go-to-checkout case the single button uses the biometric negative-button text
        // instead of OK, and pressing it tells the presenter the registration was cancelled.
        val acceptText = if (goToCheckout) requireActivity().getString(R.string.PaymentRegistration_Biometric_NegativeButton) else requireActivity().getString(R.string.Button_Ok)
        val exampleDialog = Theme2020CommonDialogFragment.Builder()
                .setTitle(requireActivity().getString(titleResId)) // ktlint-disable no-multi-spaces
            .setMessage(message)
            .addAccept(acceptText) {dialog, id:Int, isOkClicked:Boolean -> onInfoDialogDismissed(finishActivity,goToCheckout,dialog,id,isOkClicked)}
                .build()
        BlurUtils.blurActivityForDialog(requireActivity(), exampleDialog)
    }

    /**
     * The mode is set only while the fragment still has a view. It later picks the button text in
     * openEncryptionBiometricPrompt.
     */
    private fun showEnterPinSnackbar(dialog: DialogFragment, id: Int, isOkClicked: Boolean) {
        dialog.dismiss()
        view?.let { view ->
            val snackBar = BaseSnackBar.createSnackBarDone(view.context, view, getString(R.string.PaymentRegistration_ContinueWithPinButton),
                    snackbarLength = 0)
            snackBar.show()
            presenter.encryptBiometricMode = PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT
        }
    }

    override fun showEncryptionFinished(success: Boolean) {
        if (success) {
            // The omitted arguments take the defaults declared on PinContract.View, since an
            // override cannot declare its own.
            showFingerprintInfoDialog(R.string.UserProfile_Security_Biometric_Dialog_Title, R.string.UserProfile_Security_Biometric_Dialog_Message)
        } else {
            showFingerprintEncryptError()
        }
    }

    override fun showFingerprintEncryptError(nullableErrorStr: String?) {
        showFingerprintInfoDialog(R.string.PaymentRegistration_Biometric_Fingerprint, R.string.PaymentRegistration_Biometric_ErrorSetup, nullableErrorStr ?: "")
    }

    override fun showFingerprintDecryptError(nullableErrorStr: String?) {
        // With no error text from the caller, the general error string is appended. The screen
        // stays open.
        showFingerprintInfoDialog(R.string.PaymentRegistration_Biometric_Fingerprint, R.string.EnterPIN_Error_Biometric_Problem, nullableErrorStr
                ?: getString(R.string.Error_General), false)
    }

    override fun openEncryptionBiometricPrompt(cipher: Cipher) {
        // The cancel button reads as the checkout-continue text only when the user earlier
        // accepted setup through showBiometricSetupInfo.
        val btnText = if (PinContract.BiometricMode.ENCRYPT_AND_GO_TO_CHECKOUT == presenter.encryptBiometricMode) R.string.PaymentRegistration_Biometric_NegativeButton else R.string.Button_Cancel
        BiometricPrompt.PromptInfo.Builder() // ktlint-disable no-multi-spaces
                .setTitle(getString(R.string.PaymentRegistration_Biometric_Title)) // ktlint-disable no-multi-spaces
                .setDescription(getString(R.string.PaymentRegistration_Biometric_Description)) // ktlint-disable no-multi-spaces
                .setNegativeButtonText(getString(btnText))
                .build().apply {
                    // The presenter's encrypt callback receives the authentication result for the
                    // given cipher.
                    biometricPromptUseCase.showPrompt(this@PinFragment, this, cipher, presenter.encryptAuthenticationCallback)
                }
    }

    override fun onEncryptionSuccess() {
        BiometricUtil.bugFixCleanBiometricPrompt(parentFragmentManager)
    }

    override fun openDecryptionBiometricPrompt(cipher: Cipher) {
        BiometricPrompt.PromptInfo.Builder() // ktlint-disable no-multi-spaces
                .setTitle(getString(R.string.PaymentRegistration_Biometric_Title)) // ktlint-disable no-multi-spaces
                .setDescription(getString(R.string.PaymentRegistration_Biometric_Description)) // ktlint-disable no-multi-spaces
                .setNegativeButtonText(getString(R.string.Button_Cancel))
                .build().let {
                    // Mirror of the encryption prompt, but always with a plain cancel button and
                    // the presenter's decrypt callback.
                    biometricPromptUseCase.showPrompt(this, it, cipher, presenter.decryptAuthenticationCallback)
                }
    }

    override fun onDecryptionSuccess() {
        BiometricUtil.bugFixCleanBiometricPrompt(parentFragmentManager)
    }

    override fun onPinInputCompleted(pin: String) {
        // Every completed PIN goes straight to the presenter, which answers through setIsLoading,
        // showPayment or one of the error methods.
        presenter.validatePin(pin, false)
    }

    override fun clearPinInput() {
        numPadView?.clearPin()
    }

    override fun onPinForgotClicked() {
        context?.let {
            // The button stays disabled until the timer below fires, so a double tap cannot open
            // the web page twice.
            binding.numPad.setPaymentForgotPinEnabled(false)
            startActivity(WebviewActivity.getStartIntent(it, WebviewActivity.WebviewPage.PAYMENT_FORGOT_PIN))
            // The 100 ms re-enable is added to the presenter's composite disposable, so it lives
            // and ends with the presenter's subscriptions.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = { binding.numPad.setPaymentForgotPinEnabled(true) }
                    ).addTo(presenter.compositeDisposable)
        }
    }

    override fun onPinErrorReset() {}

    override fun showGeneralError(type: PinContract.ErrorType) {
        when (type) {
            PinContract.ErrorType.NETWORK_ERROR -> {
                showSnackBarError(getString(R.string.EnterPIN_Error_CouldNotValidate))
            }
            PinContract.ErrorType.BIOMETRIC_ENCRYPT_BLOCKSIZE_EXCEPTION -> {
                // Closes the screen after the dialog only when the screen was opened to encrypt
                // the PIN. A plain login keeps it open.
                showFingerprintInfoDialog(R.string.PaymentRegistration_Biometric_Fingerprint, R.string.EnterPIN_Error_Biometric_FaceSupport, "", encryptBiometric)
            }
            PinContract.ErrorType.BIOMETRIC_FINGERPRINT_INVALIDATED -> {
                showFingerprintInfoDialog(R.string.PaymentRegistration_Biometric_Fingerprint, R.string.EnterPIN_Error_Biometric_Android6FingerprintInvalidated, "", false)
            }
            PinContract.ErrorType.BIOMETRIC_DECRYPT_ERROR -> {
                showFingerprintInfoDialog(R.string.PaymentRegistration_Biometric_Fingerprint, R.string.EnterPIN_Error_Biometric_Problem, "", false)
            }
        }
    }

    override fun showAccountLocked(lockReason: LockReason) {
        if (activity == null) return
        // An account lock and any other lock reason (the mobile lock text) get different body
        // texts under the same title.
        val bodyText = if (LockReason.ACCOUNT == lockReason)
            getString(R.string.EnterPIN_Error_AccountLocked_AccountBlocked_Message)
        else
            getString(R.string.EnterPIN_Error_AccountLocked_MobileBlocked_Message)
        val dialog = Theme2020CommonDialogFragment.Builder() // ktlint-disable no-multi-spaces
                .addAccept(getString(R.string.Button_Ok)) {dialog, id:Int, isOkClicked:Boolean -> dismissAndCloseView(dialog,id,isOkClicked)}
                .setTitle(getString(R.string.EnterPIN_Error_AccountLocked_Title))
                .setMessage(bodyText).build()
        // Shown under a fixed tag through the parent fragment manager rather than with the blur
        // helper the other dialogs use. OK dismisses it and closes the screen.
        dialog.show(parentFragmentManager, DIALOG_LOCKED_ACCOUNT)
    }

    override fun showValidationError(remainingTries: Int) {
        if (activity == null) return
        // With no tries left, no message is shown; the presenter refreshes the payment status
        // instead, which can lead to showAccountLocked or showPaymentReset.
        if (remainingTries == 0) {
            presenter.refreshPaymentStatus()
        } else {
            // The count picks the plural form and also fills the text, so 2 remaining tries choose
            // the plural for 2 with 2 inserted.
            val msg = resources
                    .getQuantityString(R.plurals.enter_pin_wrong_info, remainingTries, remainingTries)

            showErrorAndClearPin(msg)
        }
    }

    override fun showPaymentReset() {
        if (activity == null) return
        val dialog = Theme2020CommonDialogFragment.Builder() // ktlint-disable no-multi-spaces
                .addAccept(getString(R.string.Button_Ok)) {dialog, id:Int, isOkClicked:Boolean -> dismissAndCloseAfterReset(dialog,id,isOkClicked)}
                .setTitle(getString(R.string.EnterPIN_Error_Reset_Title)) // ktlint-disable no-multi-spaces
                .setMessage(getString(R.string.EnterPIN_Error_Reset_Message)) // ktlint-disable no-multi-spaces
                .setCancelable(false).build()

        // Runs pending fragment transactions first so the dialog is not shown while earlier
        // transactions are still queued.
        getParentFragmentManager().executePendingTransactions()
        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
    }

    private fun onCloseClicked(v: View) {
        closeView()
    }

    private fun onPinErrorClicked(v: View) {
        showPendingError()
    }

    private fun showPendingError() {
        // Nothing is shown while no message is pending.
        if (pendingErrorMessage.isNotEmpty()) {
            showSnackBarError(pendingErrorMessage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is shut down here, in onDestroy rather than onDestroyView, because it
        // outlives the view and is created in onCreate.
        presenter.shutdown()
        pinDisposable?.dispose()
    }

        private fun dismissAndCloseAfterReset(dialog: DialogFragment, id: Int, isOkClicked:Boolean) {
        dialog.dismiss()
        closeView()
    }

    private fun dismissAndCloseView(dialog: DialogFragment, id: Int, isOkClicked:Boolean) {
        dialog.dismiss()
        closeView()
    }
    private fun onInfoDialogDismissed(finishActivity: Boolean, goToCheckout: Boolean, dialog: DialogFragment, id: Int, isOkClicked: Boolean) {
        dialog.dismiss()
        // goToCheckout takes precedence: in that case the screen stays open and the presenter
        // decides what follows. Otherwise the screen closes only when finishActivity is true.
        if (finishActivity && !goToCheckout) {
            closeView()
        }
        if (goToCheckout) {
            presenter.onUserCancelsBiometricAuthRegistration()
        }
    }
    private fun dismissDialog(dialog: DialogFragment, id: Int, isOkCLicked: Boolean) {
        dialog.dismiss()
    }

    /**
     * Open so subclasses can replace finishing the activity with their own way of leaving the
     * screen.
     */
    open fun closeView() {
        requireActivity().finish()
    }


    private fun acceptBiometricSetup(dialog: DialogFragment, id: Int, isOkClicked: Boolean) {
        dialog.dismiss()
        presenter.onUserAcceptedBiometricSetupAfterPinEntry()
    }

    private fun declineBiometricSetup(dialog: DialogFragment, id: Int, isOkCLicked: Boolean) {
        dialog.dismiss()
        presenter.onUserDeniedBiometricSetupAfterPinEntry()
    }

    private fun showErrorAndClearPin(errorMessage: String) {
        showSnackBarError(errorMessage)
        clearPinInput()
    }

    /**
     * Guards against a detached fragment, because a presenter callback can arrive after the
     * context is gone. The snackbar is anchored to the binding's snackbar container.
     */
    private fun showSnackBarError(errorMessage: String) {
        if (context == null) return
        val snackbar = BaseSnackBar.createSnackBarError(requireContext(), binding.snackbarContainer, errorMessage,
                length = -1)
        snackbar.show()
    }

}
