/*
 * Runs a four-digit numeric PIN pad. Digit buttons append their tag to a buffer, the indicator
 * dots are redrawn after every change, and the completion listener fires when the fourth digit
 * arrives. Input, deletion, clearing and the error display all work on that one buffer. After
 * showError, the next digit pressed on a full PIN clears both the buffer and the error before it
 * is added. Touches are ignored while the view is disabled.
 */
package de.raldetec.app.ui.payment.pay

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import de.raldetec.app.R
import de.raldetec.app.databinding.ViewNumPadPinViewBinding
import de.raldetec.app.ui.checkout.BiometricAuthHintView
import de.raldetec.app.ui.checkout.PinView

class NumPadPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PinView, BiometricAuthHintView {

    /**
     * Holds the digits typed so far and never grows past PIN_LENGTH, because appendDigit returns
     * early once the buffer is full.
     */
    private val enteredPin = StringBuilder()

    override var onBiometricAuthHintAction: () -> Unit = {}
    override var onPinInputCompletedListener: PinView.OnPinInputCompletedListener? = null

    interface OnForgotPinClickedListener {
        fun onPinForgotClicked()
    }

    override val autoReset = false
    override val pin get() = enteredPin.toString()
    /**
     * While disabled, the event is not passed on, so no button or listener reacts.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = isEnabled && super.dispatchTouchEvent(ev)

    val fingerprintView: View
        get() = binding.paymentPinButtonBio

    /**
     * The first access, in init, inflates the layout and attaches it as a child of this view.
     */
    val binding by lazy {
        ViewNumPadPinViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val pinErrorView: View

    init {
        binding.paymentPinButton1.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton2.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton3.setOnClickListener{ appendDigit(it) }

        binding.paymentPinButton4.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton5.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton6.setOnClickListener{ appendDigit(it) }

        binding.paymentPinButton7.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton8.setOnClickListener{ appendDigit(it) }
        binding.paymentPinButton9.setOnClickListener{ appendDigit(it) }

        binding.paymentPinButton0.setOnClickListener{ appendDigit(it) }

        binding.paymentPinButtonBio.setOnClickListener { onBiometricAuthHintAction() }
        binding.paymentPinButtonDelete.setOnClickListener { deleteLastDigit() }

        // Found by id after inflation; appendDigit treats its visibility as the sign that the last
        // attempt failed.
        pinErrorView = findViewById(R.id.pin_alert)
    }

    fun getPinIndicator(index: Int): View {
        return binding.paymentPinIndicatorLayout.getChildAt(index)
    }

    /**
     * The red error state is cleared even when there is no digit to delete.
     */
    fun deleteLastDigit(){
        if (enteredPin.isNotEmpty()) {
            enteredPin.deleteCharAt(enteredPin.length - 1)
            updateIndicators()
        }
        setIndicatorsError(false)
    }

    fun appendDigit(view: View) {
        // A full PIN with the error showing starts a fresh entry, e.g. 1234 rejected, then
        // pressing 5 leaves the buffer as 5.
        if (enteredPin.length == PIN_LENGTH && pinErrorView.visibility == View.VISIBLE) {
            clearPin()
            resetError()
        }

        if (enteredPin.length >= PIN_LENGTH) {
            return
        }

        // The digit comes from the button's tag; a tag that is not a String throws
        // ClassCastException.
        val digit = view.tag as String
        enteredPin.append(digit)

        updateIndicators()

        // Fires once per full entry, since further presses return early above; the vibration
        // follows the listener call.
        if(enteredPin.length == PIN_LENGTH && onPinInputCompletedListener != null) {
            onPinInputCompletedListener!!.onPinInputCompleted(enteredPin.toString())
        }

        vibrate()
    }

    fun updateIndicators() {
        // The last two children of the indicator layout are skipped; with six children, only
        // indices 0 to 3 are redrawn.
        val indicatorCount = binding.paymentPinIndicatorLayout.childCount - 2

        for (i in 0 until indicatorCount) {
            val indicator = binding.paymentPinIndicatorLayout.getChildAt(i)
            // Filled positions get the black shape, and empty ones go back to the blue border only
            // if they are tagged pinCircle.
            if (i < enteredPin.length) {
                indicator.setBackgroundResource(R.drawable.black_pin_shape)
            } else if (indicator.tag != null && indicator.tag == "pinCircle"){
                indicator.setBackgroundResource(R.drawable.blue_pin_rounded_border)
            }
        }
    }

    fun setIndicatorsError(error: Boolean){
        val indicatorCount = binding.paymentPinIndicatorLayout.childCount

        // With error true, every child tagged pinCircle turns red, whether filled or not; with
        // false, updateIndicators redraws the normal state for each child.
        for (i in 0 until indicatorCount) {
            if (error){
                val indicator = binding.paymentPinIndicatorLayout.getChildAt(i)
                if (indicator.tag != null && indicator.tag == "pinCircle") {
                    indicator.setBackgroundResource(R.drawable.red_pin_shape)
                }
            }
            else{
                updateIndicators()
            }
        }
    }

    fun vibrate() {
        // Gives a 50 ms one-shot pulse at default amplitude after each accepted digit.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun clearPin() {
        // Only the buffer is emptied; the error view stays as it is until resetError.
        enteredPin.setLength(0)
        updateIndicators()
    }

    override fun showBiometricHint(show: Boolean) {
        // INVISIBLE keeps the button's space, so the pad layout does not shift.
        fingerprintView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showError() {
        pinErrorView.visibility = View.VISIBLE
        setIndicatorsError(true)
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        // A repeatCount of 4 plays the shake five times in all.
        shakeAnimation.repeatCount = 4
        binding.paymentPinIndicatorLayout.startAnimation(shakeAnimation)
    }

    override fun resetError() {
        updateIndicators()
        // GONE also frees the error view's space, and it ends the restart-on-next-digit behaviour
        // in appendDigit.
        pinErrorView.visibility = View.GONE
        setIndicatorsError(false)
    }

    fun setPaymentForgotPinEnabled(isEnabled: Boolean) {
        binding.paymentPinForgotPin.isEnabled = isEnabled
    }

    fun setPaymentForgotPinVisible(isVisible: Boolean) {
        // Hides the whole bottom layer holding the forgot-PIN control, keeping its space.
        binding.bottomLayer.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setOnForgotPinClickedListener(pinClickedListener: OnForgotPinClickedListener) {
        binding.paymentPinForgotPin.setOnClickListener { pinClickedListener.onPinForgotClicked() }
    }

    companion object {
        /**
         * Sets the buffer size and decides when completion fires.
         */
        const val PIN_LENGTH = 4
        const val VIBRATION_DURATION = 50
    }
}
